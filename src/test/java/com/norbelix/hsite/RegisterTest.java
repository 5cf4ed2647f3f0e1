/*
 * Robolectric tests of the registration screen, run against the server that TestServer.start
 * launches. One test registers a user from the login screen and checks that login gets the mobile
 * back. The others check the ordered field rules, the answer for an already-registered number, and
 * the code button's countdown and enabling rule. Input goes through TestApp.type and tap, and the
 * server's answers are awaited by polling the latest toast or dialog.
 */
package com.norbelix.hsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.webkit.WebView;

import com.norbelix.hsite.activity.LoginActivity;
import com.norbelix.hsite.activity.RegisterActivity;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.util.SharedPreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Registering from the login screen, and the rules the register screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The toast shown after a code is sent. Sending is asynchronous, so several tests wait for it.
     */
    private static final String CODE_SENT = "验证码发送成功，请注意查收";

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void newUserRegistersFromLoginAndLoginGetsTheMobile() throws Exception {
        String mobile = "13700000401";
        LoginActivity login = TestApp.open(LoginActivity.class, null);
        TestApp.tap(login, R.id.toRegister);
        final RegisterActivity register = (RegisterActivity) TestApp.follow(login);
        TestApp.type(register, R.id.registerMobile, mobile);
        TestApp.tap(register, R.id.getSecurityCode);
        TestApp.waitUntil(() -> CODE_SENT.equals(ShadowToast.getTextOfLatestToast()));
        TestApp.type(register, R.id.registerPassword, "secret1");
        TestApp.type(register, R.id.registerConfirmPassword, "secret1");
        TestApp.type(register, R.id.registerRealName, "李四");
        TestApp.type(register, R.id.registerIdCard, "11010119900307123X");
        TestApp.tap(register, R.id.chooseGender);
        // Item 1 of the gender dialog is 女, which is stored as 1 and checked after login below.
        TestApp.pickDialogItem(1);
        assertEquals("女", ((TextView) register.findViewById(R.id.registerGender)).getText().toString());
        // smsCode returns the code the server issued for this mobile.
        TestApp.type(register, R.id.registerSecurityCode, TestApp.smsCode(mobile));
        TestApp.tap(register, R.id.agreeServiceItems);
        assertTrue(((CheckBox) register.findViewById(R.id.registerServiceItems)).isChecked());

        // Reading the service items opens them on the server's page.
        TestApp.tap(register, R.id.readServiceItems);
        // The service items screen loads NetworkConfig.SERVICE_ITEMS into its WebView. Robolectric
        // records the URL but does not fetch the page, so the test requests it itself.
        // Try-with-resources closes the response.
        WebView page = TestApp.follow(register).findViewById(R.id.serviceItemsDetail);
        assertEquals(NetworkConfig.SERVICE_ITEMS, shadowOf(page).getLastLoadedUrl());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(NetworkConfig.SERVICE_ITEMS).build()).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().contains("<h1>服务条款</h1>"));
        }

        TestApp.tap(register, R.id.register);
        TestApp.waitUntil(() -> register.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Both a successful registration and an already-registered number finish with result code
        // 4.
        assertEquals(4, shadowOf(register).getResultCode());
        // Hands the result to login as a finished screen's result would arrive, which puts the
        // mobile in login's field.
        shadowOf(login).receiveResult(register.getIntent(), 4, shadowOf(register).getResultIntent());
        assertEquals(mobile, ((TextView) login.findViewById(R.id.userMobile)).getText().toString());
        TestApp.logIn(mobile, "secret1");
        assertEquals(1, SharedPreferenceUtils.getInstance().getInt("userGender"));
    }

    @Test
    public void registerChecksEachFieldInOrderAndSendsNothingUntilAllPass() throws Exception {
        RegisterActivity register = TestApp.open(RegisterActivity.class, null);
        // Each step fills a field (or taps the gender or code view), then taps register once.
        Object[][] steps = {
                {0, null, "请输入手机号码"},
                {R.id.registerMobile, "12345678901", "请输入正确的手机号码"},
                {R.id.registerMobile, "13700000402", "请输入密码"},
                {R.id.registerPassword, "secret1", "请输入确认密码"},
                {R.id.registerConfirmPassword, "secret2", "两次输入的密码不一致，请重新输入"},
                {R.id.registerConfirmPassword, " secret1 ", "请输入真实姓名"},
                {R.id.registerRealName, "李四", "请输入身份证号"},
                {R.id.registerIdCard, "110101199013071234", "请输入正确的身份证号"},
                {R.id.registerIdCard, "110101199003071234", "请选择性别"},
                {R.id.chooseGender, null, "请先获取验证码"},
                {R.id.getSecurityCode, null, "请输入验证码"},
                {R.id.registerSecurityCode, "123456", "同意服务条款后才能进行下一步操作"},
        };
        for (Object[] step : steps) {
            int id = (Integer) step[0];
            // Gender and the code request are taps, not typed text. The code request goes to the
            // server, so the test waits for its toast.
            if (id == R.id.chooseGender) {
                TestApp.tap(register, id);
                TestApp.pickDialogItem(0);
            } else if (id == R.id.getSecurityCode) {
                TestApp.tap(register, id);
                TestApp.waitUntil(() -> CODE_SENT.equals(ShadowToast.getTextOfLatestToast()));
            } else if (id != 0) {
                TestApp.type(register, id, (String) step[1]);
            }
            // Counting toasts proves that this register tap added exactly one toast.
            int shown = ShadowToast.shownToastCount();
            TestApp.tap(register, R.id.register);
            assertEquals((String) step[2], shown + 1, ShadowToast.shownToastCount());
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // Every request shows the loading dialog first: none was shown, so nothing was sent.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog);
        }
        // No invalid step closed the screen.
        assertFalse(register.isFinishing());
    }

    @Test
    public void alreadyRegisteredMobileGoesBackToLoginWithTheMobile() throws Exception {
        final String mobile = TestApp.registerUser("13700000403", "secret1");
        final RegisterActivity register = TestApp.open(RegisterActivity.class, null);
        TestApp.type(register, R.id.registerMobile, mobile);
        TestApp.tap(register, R.id.getSecurityCode);
        // The server's answer for a registered number is an AlertDialog, not a toast.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("该手机号已经注册", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog can't be cancelled, so only its button leaves it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(() -> register.isFinishing());
        assertEquals(4, shadowOf(register).getResultCode());
        // The result carries the mobile, so login can fill it in as after a registration.
        assertEquals(mobile, shadowOf(register).getResultIntent().getStringExtra("mobile"));
    }

    @Test
    public void codeButtonCountsDownThenIsEnabledOnlyForAValidMobile() throws Exception {
        RegisterActivity register = TestApp.open(RegisterActivity.class, null);
        Button button = register.findViewById(R.id.getSecurityCode);
        // A 10-digit number keeps the button disabled.
        TestApp.type(register, R.id.registerMobile, "1370000040");
        assertFalse(button.isEnabled());
        TestApp.type(register, R.id.registerMobile, "13700000404");
        // Each round sends a code, then changes the mobile during the countdown. When the
        // countdown ends, the button is enabled only if the number now in the field is valid: the
        // 137 number enables it, and 12345678901 does not.
        for (String mobileAtEnd : new String[]{"13700000404", "12345678901"}) {
            int shown = ShadowToast.shownToastCount();
            TestApp.tap(register, R.id.getSecurityCode);
            TestApp.waitUntil(() -> ShadowToast.shownToastCount() > shown);
            assertTrue(button.getText().toString().startsWith("重新发送("));
            assertFalse(button.isEnabled());
            TestApp.type(register, R.id.registerMobile, mobileAtEnd);
            // Advancing the main looper's clock by 60 seconds ends the countdown and restores the
            // label.
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            assertEquals("获取验证码", button.getText().toString());
            assertEquals(mobileAtEnd, mobileAtEnd.startsWith("137"), button.isEnabled());
        }
    }
}
