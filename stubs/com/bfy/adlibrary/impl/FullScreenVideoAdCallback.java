/* Stand-in for the maker's ad SDK full-screen video callback. */
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void OnClose();

    void onRewardSuccessShow();

    void error(boolean isGet, String message, int CodeId);
}
