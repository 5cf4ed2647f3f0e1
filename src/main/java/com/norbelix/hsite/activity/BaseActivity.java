/*
 * Gives every screen the same base behaviour. While the activity is alive it is registered with
 * HSiteApplication. Toasts go through ToastUtils, and the loading dialog goes through
 * LoadingDialogUtils. Other screens are started with an optional Bundle that applies to one
 * navigation only: a caller sets it with setBundle right before a goToActivity call. Subclasses
 * post to handler and override handleMessage to receive those messages.
 */
package com.norbelix.hsite.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.norbelix.hsite.HSiteApplication;
import com.norbelix.hsite.R;
import com.norbelix.hsite.activity.listener.IBaseListener;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.ToastUtils;
import com.norbelix.hsite.view.MyTitleBar;

/**
 * Base of every screen: toasts, navigation, the loading dialog, the title bar's clicks and a
 * Handler whose messages reach handleMessage.
 */
public class BaseActivity extends AppCompatActivity implements IBaseListener, MyTitleBar.myTitleBarClickListener, Handler.Callback {

    /**
     * Built with this activity as its Callback, so its messages reach handleMessage on the Looper
     * of the thread that constructs the activity.
     */
    protected Handler handler = new Handler(this);

    /**
     * Extras for the next goToActivity / goToActivityForResult; cleared once used.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy; the two must stay balanced so the application's
        // list does not keep a destroyed screen.
        HSiteApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HSiteApplication.removeActivity(this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false lets the Handler fall back to its own empty handleMessage, so messages
        // are dropped unless a subclass overrides this.
        return false;
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    @Override
    public void toastShort(String msgStr) {
        ToastUtils.toastShort(msgStr);
    }

    @Override
    public void toastLong(String msgStr) {
        ToastUtils.toastLong(msgStr);
    }

    @Override
    public void toastLong(int msgResId) {
        ToastUtils.toastLong(msgResId);
    }

    @Override
    public void toastShort(int msgResId) {
        ToastUtils.toastShort(msgResId);
    }

    @Override
    public void goToActivity(Class<?> clazz) {
        goToActivity(new Intent(this, clazz));
    }

    @Override
    public void goToActivity(Intent intent) {
        startActivity(withBundle(intent));
    }

    @Override
    public void goToActivityForResult(Class<?> clazz, int requestCode) {
        goToActivityForResult(new Intent(this, clazz), requestCode);
    }

    @Override
    public void goToActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(withBundle(intent), requestCode);
    }

    /**
     * Example: setBundle(b) then goToActivity(X) puts b's extras on the intent and clears the
     * field, so a later goToActivity(Y) carries none. With no bundle the intent passes through
     * unchanged.
     */
    private Intent withBundle(Intent intent) {
        if (bundle != null) {
            intent.putExtras(bundle);
            bundle = null;
        }
        return intent;
    }

    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialogUtils.getInstance(this).show();
    }

    @Override
    public void dismissLoadingDialog() {
        LoadingDialogUtils.getInstance(this).cancel();
    }

    @Override
    public void leftClick() {
        // The title bar's left button acts as back and closes this screen.
        finish();
    }

    @Override
    public void rightClick() {
    }
}
