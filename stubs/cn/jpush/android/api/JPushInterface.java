/* Stand-in for the JPush push service (not served): init only. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /**
     * Does nothing in this stub; JPush's init starts its push service.
     */
    public static void init(Context context) {
    }
}
