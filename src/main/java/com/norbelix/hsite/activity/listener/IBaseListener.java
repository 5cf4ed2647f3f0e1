/*
 * Declares the shared screen actions: finishing, short or long toasts from text or a resource id,
 * starting activities with or without a request code, setting a Bundle, and showing or hiding a
 * loading dialog.
 */
package com.norbelix.hsite.activity.listener;

import android.content.Intent;
import android.os.Bundle;

public interface IBaseListener {

    void finish();

    void toastShort(String msgStr);

    void toastLong(String msgStr);

    void toastLong(int msgResId);

    void toastShort(int msgResId);

    void goToActivity(Class<?> clazz);

    void goToActivity(Intent intent);

    void goToActivityForResult(Class<?> clazz, int requestCode);

    void goToActivityForResult(Intent intent, int requestCode);

    void setBundle(Bundle bundle);

    void showLoadingDialog();

    void dismissLoadingDialog();
}
