package com.norbelix.hsite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelix.hsite.activity.LoginActivity;
import com.norbelix.hsite.activity.MainActivity;
import com.norbelix.hsite.config.SystemDefinition;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * What the tests share: waiting on the main looper for the server's answers, following the
 * screens an activity starts, and a registered user made through the server stand-in's addresses.
 */
public class TestApp {

    /** Idles the main looper until the condition holds, for at most 10 s of real time. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting", condition.call());
    }

    /** Opens an activity as Android would, created, started and resumed. */
    public static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Opens the screen that the activity started last, with the Intent it gave. */
    public static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The last SMS code the server stand-in printed for this mobile (TestServer records them). */
    public static String smsCode(String mobile) {
        return System.getProperty(TestServer.SMS + mobile);
    }

    /** A 6-digit code other than the last one the server stand-in sent to this mobile. */
    public static String wrongCode(String mobile) {
        return String.format("%06d", (Integer.parseInt(smsCode(mobile)) + 1) % 1000000);
    }

    /** Registers a user with the server stand-in as the app's register screen does; returns the mobile. */
    public static String registerUser(String mobile, String password) throws Exception {
        String api = TestServer.start() + "/api/v1";
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(api + "/customer/regGetRandomCode")
                .post(new FormBody.Builder().add("mobile", mobile).build()).build()).execute().close();
        String user = "{\"userMobile\":\"" + mobile + "\",\"userPassword\":\"" + password + "\",\"userRealName\":\"张三\","
                + "\"userIdCard\":\"110101199003071234\",\"userGender\":0,\"userSecurityCode\":\"" + smsCode(mobile) + "\"}";
        try (Response response = client.newCall(new Request.Builder().url(api + "/customer/register")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), user)).build()).execute()) {
            assertTrue(response.body().string().startsWith("{\"code\":0"));
        }
        return mobile;
    }

    /** Types the text into the field with this id, as the keyboard would. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view with this id, which must be enabled. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("not enabled", view.isEnabled());
        view.performClick();
    }

    /** Taps an item of the latest dialog's list. */
    public static void pickDialogItem(int position) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Logs in through the login screen, which stores the session; waits until it closes and forgets
     * the home screen it starts.
     */
    public static void logIn(String mobile, String password) throws Exception {
        final LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.userMobile, mobile);
        type(login, R.id.userPassword, password);
        tap(login, R.id.login);
        waitUntil(() -> login.isFinishing());
        shadowOf(login).getNextStartedActivity();
    }

    /** Opens the home screen as the app starts, and waits for the deposit it loads (data.json's 500). */
    public static MainActivity home() throws Exception {
        MainActivity home = open(MainActivity.class, null);
        waitUntil(() -> HSiteApplication.deposit == 500.0);
        return home;
    }

    /** The row at a position of a list, once the list has laid it out. */
    public static View row(final RecyclerView list, final int position) throws Exception {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A server's error answer, with a code other than 0 and 10105. */
    public static final String SYSTEM_ERROR = "{\"code\":" + SystemDefinition.SYSTEM_ERROR_CODE
            + ",\"message\":\"" + SystemDefinition.SYSTEM_ERROR_CODE_STRING + "\"}";

    /**
     * For the rest of this test, the app's first request whose address holds the path gets this body
     * back, as from a failing server; the others reach the server stand-in. Returns the client's
     * dispatcher, for settle.
     */
    public static Dispatcher answerOnce(final String path, final String body) {
        final AtomicBoolean used = new AtomicBoolean();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            if (!request.url().toString().contains(path) || used.getAndSet(true)) {
                return chain.proceed(request);
            }
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("text/html; charset=utf-8"), body)).build();
        }).build();
        OkHttpUtils.initClient(client);
        return client.dispatcher();
    }

    /** Waits until the dispatcher has no calls left, and their answers have reached the screens. */
    public static void settle(Dispatcher dispatcher) throws Exception {
        waitUntil(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
