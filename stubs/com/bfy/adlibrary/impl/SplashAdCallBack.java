/* Stand-in for the maker's ad SDK splash callback. */
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnShow(boolean isShow);

    void OnClick();

    void OnError(boolean isError, String msg, int type);

    void skipNextPager();
}
