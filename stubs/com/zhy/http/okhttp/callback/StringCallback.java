// Stand-in for the okhttputils library's StringCallback (com.zhy.http.okhttp.callback), written from this app's callers.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/** Answered on the main thread by RequestCall.execute; id is always 0 here. */
public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
