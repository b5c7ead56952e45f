/* Stand-in for the maker's SDK state queries (not served): read from the stored params. */
package com.raldator.zh.bafenyilib;

import com.raldator.zh.bafenyilib.config.BFYConfig;

public class BFYMethod {
    public static boolean isReviewState() {
        return Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("isReviewState", "false"));
    }

    public static boolean isShowAdState() {
        return Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("isShowAdState", "false"));
    }
}
