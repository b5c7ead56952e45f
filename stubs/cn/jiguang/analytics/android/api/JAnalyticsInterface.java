/* Stand-in for the JAnalytics service (not served): init only. */
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    /**
     * Does nothing in this stub; the real init starts JAnalytics.
     */
    public static void init(Context context) {
    }
}
