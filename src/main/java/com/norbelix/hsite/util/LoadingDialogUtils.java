package com.norbelix.hsite.util;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialogUtils {

    private static LoadingDialogUtils loadingDialogUtils = null;
    private ProgressDialog progressDialog = null;
    private Context context;

    public LoadingDialogUtils(Context context){
         this.context = context;
         progressDialog = new ProgressDialog(context);
    }

    /**
     * Returns the cached instance while it belongs to this context. One left by another context,
     * such as a screen closed while loading, is cancelled and replaced by one of this context.
     */
    public static LoadingDialogUtils getInstance(Context context){
        if(loadingDialogUtils!=null && loadingDialogUtils.context!=context){
            loadingDialogUtils.cancel();
        }
        if(loadingDialogUtils==null){
            loadingDialogUtils = new LoadingDialogUtils(context);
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
