// Stand-in for the UnionPay SDK's UPPayAssistEx (com.unionpay), written from this app's callers. It never pays.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;

    /** Opens the payment screen for a result; the stand-in screen always answers "cancel". */
    public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        activity.startActivityForResult(new Intent(activity, UPPayActivity.class), REQUEST_CODE);
    }
}
