package app.common.util;

import app.ralrino.proxy.ProxyTask;
import app.ralrino.proxy.ProxyTaskListener;

public class ProgressListener implements ProxyTaskListener {
    @Override
    public void onProgress(ProxyTask task, long nowProgress, long maxProgress) {
        // Every progress update calls execute on the task again.
        task.execute();
    }
}
