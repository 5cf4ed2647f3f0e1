/*
 * Sets up the shared OkHttp client when the process starts and keeps a process-wide list of open
 * activities, which the static helpers add to, remove from and finish. onCreate must run before
 * any static helper, because each helper goes through instance and would hit null before then.
 */
package com.norbelix.hsite;

import android.app.Activity;
import android.app.Application;

import com.norbelix.hsite.activity.MainActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HSiteApplication extends Application {
    public static HSiteApplication instance;
    public static Double deposit = 100d;//付定金金额
    public static boolean isJumpToMainActivity = true;//跳转到mainActivity

    private List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Both connect and read wait at most 8000 ms, that is 8 seconds; no write timeout is set
        // here, so the builder's own default applies.
        initOkhttp();
    }

    private void initOkhttp() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(8000L, TimeUnit.MILLISECONDS)//存放所有网络请求的超时时间
                .readTimeout(8000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * @description: 获取HSiteApplication
     */
    public static HSiteApplication getApplication() {
        return instance;
    }

    /**
     * @description: 加入activity到集合
     */
    public static void addActivity(Activity activity) {
        getApplication().activities.add(activity);
    }

    /**
     * @description: 从集合移除已销毁的activity
     */
    public static void removeActivity(Activity activity) {
        getApplication().activities.remove(activity);
    }

    /**
     * @description: 清除Activity通过传入的Activity
     */
    public static void closeActivity(Class clazz) {
        // Matches the exact runtime class, so a subclass of clazz is not finished. Finished
        // activities stay in the list until removeActivity is called for them.
        for (Activity activity : getApplication().activities) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    /**
     * @description: 关闭除MainActivity之外的Activity
     */
    public static void closeActivityExceptMain() {
        // Finishes every listed activity whose exact class is not MainActivity, leaving any
        // MainActivity instances running.
        for (Activity activity : getApplication().activities) {
            if (activity.getClass() != MainActivity.class) {
                activity.finish();
            }
        }
    }
}
