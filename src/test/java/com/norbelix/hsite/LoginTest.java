/*
 * Robolectric tests of the login screen, run against the server that TestServer.start launches.
 * The tests use TestApp helpers that open screens, type into fields, tap views and poll until a
 * condition holds. One test logs a registered user in and reads back the session kept by
 * SharedPreferenceUtils. Another walks the client-side field checks, then the server's refusals.
 * The last checks that a loading dialog shown on a finished screen is not the one the next screen
 * shows. Each test that needs an account registers its own mobile number.
 */
package com.norbelix.hsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.norbelix.hsite.activity.LoginActivity;
import com.norbelix.hsite.activity.MainActivity;
import com.norbelix.hsite.activity.RegisterActivity;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.SharedPreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in stores the profile and the login status, and the checks before and at the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs once before any test in the class, so the server is up before the first request.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void registeredUserLogsInAndTheProfileIsStored() throws Exception {
        String mobile = TestApp.registerUser("13700000501", "secret1");
        final LoginActivity login = TestApp.open(LoginActivity.class, null);
        TestApp.type(login, R.id.userMobile, mobile);
        // The password is typed with spaces around it and login still succeeds, so the screen must
        // trim it before sending.
        TestApp.type(login, R.id.userPassword, " secret1 ");
        TestApp.tap(login, R.id.login);
        // Login answers asynchronously, and the activity finishes only after a successful answer,
        // so the test polls for that before asserting.
        TestApp.waitUntil(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        SharedPreferenceUtils session = SharedPreferenceUtils.getInstance();
        assertTrue(session.getLoginStatus());
        // The stored user id is a string of digits, not an empty or placeholder value.
        assertTrue(session.getUserId().matches("\\d+"));
        assertEquals("张三", session.getString("userName"));
        assertEquals(mobile, session.getString("userMobile"));
        assertEquals("110101199003071234", session.getString("userIdCard"));
        assertEquals(0, session.getInt("userGender"));
    }

    @Test
    public void loginChecksTheFieldsThenTheServerChecksMobileAndPassword() throws Exception {
        String mobile = TestApp.registerUser("13700000502", "secret1");
        // Clears a login status a previous test may have left in the shared preferences, so the
        // later assertFalse checks reflect only this test's attempts.
        SharedPreferenceUtils.getInstance().putLoginStatus(false);
        final LoginActivity login = TestApp.open(LoginActivity.class, null);
        // Each row holds a mobile, a password and the expected toast. A 10-digit mobile fails the
        // format check, and a single-space password counts as empty.
        String[][] steps = {
                {"", "", "请输入用户名"},
                {"1370000050", "", "请输入正确的手机号"},
                {mobile, " ", "请输入密码"},
        };
        for (String[] step : steps) {
            TestApp.type(login, R.id.userMobile, step[0]);
            TestApp.type(login, R.id.userPassword, step[1]);
            // Counting toasts before the tap proves this tap added exactly one toast, rather than
            // an older toast still matching.
            int shown = ShadowToast.shownToastCount();
            TestApp.tap(login, R.id.login);
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // Requests show a ProgressDialog first, so seeing none proves that no invalid step reached
        // the server.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog);
        }
        // A wrong password for a registered number, then an unregistered number. Both are refused
        // by the server, so each attempt waits for its toast.
        String[][] refused = {
                {mobile, "secret2", "登录失败，请检查您输入的用户名密码是否正确"},
                {"13700000599", "secret1", "该手机号码尚未注册"},
        };
        for (final String[] attempt : refused) {
            TestApp.type(login, R.id.userMobile, attempt[0]);
            TestApp.type(login, R.id.userPassword, attempt[1]);
            TestApp.tap(login, R.id.login);
            TestApp.waitUntil(() -> attempt[2].equals(ShadowToast.getTextOfLatestToast()));
            // A refused login leaves the screen open and the stored status false.
            assertFalse(login.isFinishing());
            assertFalse(SharedPreferenceUtils.getInstance().getLoginStatus());
        }
    }

    @Test
    public void loaderOfAScreenLeftWhileLoadingIsNotTheNextScreensLoader() {
        LoginActivity left = TestApp.open(LoginActivity.class, null);
        // getInstance is given the activity. The test checks that a dialog made for the finished
        // screen is not handed to the next one.
        LoadingDialogUtils.getInstance(left).show();
        Dialog leftLoader = ShadowDialog.getLatestDialog();
        left.finish();
        RegisterActivity next = TestApp.open(RegisterActivity.class, null);
        LoadingDialogUtils.getInstance(next).show();
        // The old dialog is hidden and the latest one is a different, showing dialog, so a new
        // loader was made for the new screen.
        assertFalse(leftLoader.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() != leftLoader && ShadowDialog.getLatestDialog().isShowing());
    }
}
