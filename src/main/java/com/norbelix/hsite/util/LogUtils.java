/*
 * Static logging shortcuts for info, debug and error messages, all under one shared tag that
 * callers can reassign.
 */
package com.norbelix.hsite.util;

import android.util.Log;

public class LogUtils {
    public static String tag="HSite";


    public static void i(String info){
        Log.i(tag,info);
    }
    public static void d(String info){
        Log.d(tag,info);
    }
    public static void e(String info){
        Log.e(tag,info);
    }



}
