// Stand-in for the UnionPay SDK's payment screen (com.unionpay), written from this app's callers. It never pays.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Finishes at once, answering "cancel" in the pay_result extra. */
public class UPPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
