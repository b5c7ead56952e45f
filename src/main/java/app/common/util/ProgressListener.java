/*
 * Responds to every progress report by calling execute on the reporting task.
 */
package app.common.util;

import io.realm.ProxyTask;
import io.realm.ProxyTaskListener;

public class ProgressListener implements ProxyTaskListener {
    @Override
    public void onProgress(ProxyTask task, long nowProgress, long maxProgress) {
        task.execute();
    }
}
