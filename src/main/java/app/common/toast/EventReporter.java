/*
 * Exposes a static message hook taking a context and text; calling it has no effect.
 */
package app.common.toast;

import android.content.Context;

public class EventReporter {
    public static void showMessage(Context context, String msg) {
    }

}
