/*
 * Stand-in for the maker's params server client: the server can't be had, so every request
 * reports failure to its listener.
 */
package com.raldator.zh.bafenyilib.request;

public class BFYRequest {
    public static void getTimeStamp(BFYRequestListener.TimeStampResult listener) {
        listener.onResult(false, "");
    }

    public static void getParams(String timeStamp, String lastUpdateTime, BFYRequestListener.GetParamsResult listener) {
        listener.onResult(false);
    }
}
