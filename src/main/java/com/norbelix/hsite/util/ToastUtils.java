/*
 * Shows short or long toasts from plain text or a string resource, always through the application
 * context from HSiteApplication, so no Activity is needed.
 */
package com.norbelix.hsite.util;

import android.widget.Toast;

import com.norbelix.hsite.HSiteApplication;

/**
 * Toast工具类
 *
 */
public class ToastUtils {

    public  static void toastShort(String str){
        Toast.makeText(HSiteApplication.getApplication(),str,Toast.LENGTH_SHORT).show();
    }

    public  static void toastLong(String str){
        Toast.makeText(HSiteApplication.getApplication(),str,Toast.LENGTH_LONG).show();
    }

    /**
     * An int argument resolves to this resource-id overload, not the text one.
     */
    public  static void toastShort(int resId){
        Toast.makeText(HSiteApplication.getApplication(),resId,Toast.LENGTH_SHORT).show();
    }

    public  static void toastLong(int resId){
        Toast.makeText(HSiteApplication.getApplication(),resId,Toast.LENGTH_LONG).show();
    }
}
