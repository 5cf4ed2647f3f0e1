// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written from this app's callers. It never pays.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The answer pay() gives: unpaid. Only test code may put a paid answer here. */
    public static String answer = "resultStatus={6001};memo={payment cancelled};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return answer;
    }
}
