/* Stand-in for the maker's SDK request callbacks (not served). */
package com.raldator.zh.bafenyilib.request;

public interface BFYRequestListener {
    interface TimeStampResult {
        void onResult(boolean isSuccess, String serverTimeStamp);
    }

    interface GetParamsResult {
        void onResult(boolean isSuccess);
    }
}
