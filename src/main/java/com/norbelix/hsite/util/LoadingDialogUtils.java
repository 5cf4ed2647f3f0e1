package com.norbelix.hsite.util;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialogUtils {

    private static LoadingDialogUtils loadingDialogUtils = null;
    private ProgressDialog progressDialog = null;

    public LoadingDialogUtils(Context mContext){
         progressDialog = new ProgressDialog(mContext);
    }

    /**
     * The context is used only when no instance exists; later calls return the cached one and
     * ignore their argument.
     */
    public static LoadingDialogUtils getInstance(Context mContext){
        if(loadingDialogUtils==null){
            loadingDialogUtils = new LoadingDialogUtils(mContext);
        }
        return loadingDialogUtils;
    }


    public void show(){
        try {
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
            // Neither back nor an outside touch can close it, so only cancel() hides it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }catch (Exception e){
            // A failed show clears the shared instance so the next getInstance builds a new
            // dialog.
            cancel();
        }
    }


    public void cancel(){
        try{
            if(progressDialog.isShowing()){
                progressDialog.cancel();
            }
            // After this, the instance holds no dialog; get a fresh one through getInstance.
            loadingDialogUtils=null;
            progressDialog=null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
