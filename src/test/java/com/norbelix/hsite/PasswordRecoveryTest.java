/*
 * Robolectric tests of the two-screen password recovery flow, run against the server that
 * TestServer.start launches. Step one takes a mobile number and, once the server accepts it, opens
 * step two. Step two shows the number, runs a 60-second resend countdown and submits the SMS code
 * with a new password. One test follows both screens from login and then logs in with the new
 * password; the others check each step's refusals.
 */
package com.norbelix.hsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norbelix.hsite.activity.GetBackPasswordStep1Activity;
import com.norbelix.hsite.activity.GetBackPasswordStep2Activity;
import com.norbelix.hsite.activity.LoginActivity;
import com.norbelix.hsite.util.SharedPreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Recovering a forgotten password in two steps, and the rules of each step. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void forgottenPasswordIsResetAndBothStepsClose() throws Exception {
        String mobile = TestApp.registerUser("13700000601", "secret1");
        LoginActivity login = TestApp.open(LoginActivity.class, null);
        TestApp.tap(login, R.id.toForgetPwd);
        final GetBackPasswordStep1Activity step1 = (GetBackPasswordStep1Activity) TestApp.follow(login);
        TestApp.type(step1, R.id.mobile, mobile);
        TestApp.tap(step1, R.id.getBackPwdNextStep);
        TestApp.waitUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
        // Step one clears its mobile field once it moves on to step two.
        assertEquals("", text(step1, R.id.mobile));
        final GetBackPasswordStep2Activity step2 = (GetBackPasswordStep2Activity) TestApp.follow(step1);
        // An 11-digit number keeps its first three and last four digits, so 13700000601 is shown
        // as 137****0601.
        assertEquals("验证码已发送至手机 137****0601", text(step2, R.id.tips));
        // smsCode returns the code the server issued for this number.
        TestApp.type(step2, R.id.verificationCode, TestApp.smsCode(mobile));
        TestApp.type(step2, R.id.newPassword, "secret2");
        TestApp.tap(step2, R.id.submit);
        TestApp.waitUntil(() -> step2.isFinishing());
        assertEquals("新密码设置成功", ShadowToast.getTextOfLatestToast());
        // Finishing step two also finishes step one beneath it.
        assertTrue(step1.isFinishing());
        // Logging in with the new password succeeds only if the reset was stored.
        TestApp.logIn(mobile, "secret2");
        assertTrue(SharedPreferenceUtils.getInstance().getLoginStatus());
    }

    @Test
    public void stepOneRefusesBadOrUnknownNumbers() throws Exception {
        GetBackPasswordStep1Activity step1 = TestApp.open(GetBackPasswordStep1Activity.class, null);
        // An empty number and a 10-digit number are refused on the screen. The last number is well
        // formed but unregistered, so the server refuses it.
        String[][] steps = {
                {"", "手机号不能为空"},
                {"1370000060", "请输入正确的手机号码"},
                {"13700000699", "该手机号码尚未注册"},
        };
        for (final String[] step : steps) {
            TestApp.type(step1, R.id.mobile, step[0]);
            TestApp.tap(step1, R.id.getBackPwdNextStep);
            TestApp.waitUntil(() -> step[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the refused steps started a screen.
        assertNull(shadowOf(step1).getNextStartedActivity());
    }

    @Test
    public void stepTwoMasksCountsDownResendsAndChecksCodeAndPassword() throws Exception {
        final String mobile = TestApp.registerUser("13700000602", "secret1");
        // Opened directly with the mobile extra. The asserts below show the countdown already
        // running on open.
        final GetBackPasswordStep2Activity step2 = TestApp.open(GetBackPasswordStep2Activity.class,
                new Intent().putExtra("mobile", mobile));
        TextView countDown = step2.findViewById(R.id.countDown);
        assertTrue(countDown.getText().toString().startsWith("重新发送("));
        assertFalse(countDown.isEnabled());
        // Advancing the main looper's clock by 60 seconds runs the countdown to its end, and the
        // label returns to 获取验证码.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", countDown.getText().toString());
        // Tapping again requests a new code and restarts the countdown.
        TestApp.tap(step2, R.id.countDown);
        TestApp.waitUntil(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(countDown.getText().toString().startsWith("重新发送("));
        assertFalse(countDown.isEnabled());

        // Submit is enabled at 6 digits only; then the password length, then the server's code check.
        TestApp.type(step2, R.id.verificationCode, "12345");
        assertFalse(step2.findViewById(R.id.submit).isEnabled());
        // wrongCode gives a code the server will refuse for this number, so submission reaches the
        // server's check and fails there.
        TestApp.type(step2, R.id.verificationCode, TestApp.wrongCode(mobile));
        // An empty password, then a 5-character one, below the 6 to 18 range. The last is valid,
        // so its submit reaches the server and fails on the code.
        String[][] steps = {{"", "新密码不能为空"}, {"12345", "密码长度应为6-18位"}, {"secret2", "验证码错误"}};
        for (final String[] step : steps) {
            TestApp.type(step2, R.id.newPassword, step[0]);
            TestApp.tap(step2, R.id.submit);
            TestApp.waitUntil(() -> step[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // No refused submit closed the screen.
        assertFalse(step2.isFinishing());

        // A 7-character number is shown as it is, with no mask.
        GetBackPasswordStep2Activity other = TestApp.open(GetBackPasswordStep2Activity.class, new Intent().putExtra("mobile", "1370000"));
        assertEquals("验证码已发送至手机 1370000", text(other, R.id.tips));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
