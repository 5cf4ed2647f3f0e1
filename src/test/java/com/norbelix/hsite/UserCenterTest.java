/*
 * Covers the user center, the profile screen, mobile change and password change, with each test
 * registering and logging in its own mobile on the shared server. Screens are opened directly or
 * followed from the intents they start. Results are handed back with receiveResult, and each wait
 * is for a toast, a loaded field or a finishing screen. The two validation tests walk step tables
 * in which the local checks come first and the server's checks after them. Each step waits for a
 * toast that differs from the previous step's toast, since the wait could otherwise pass on a
 * stale one.
 */
package com.norbelix.hsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbelix.hsite.activity.ChangeMobileActivity;
import com.norbelix.hsite.activity.ChangePasswordActivity;
import com.norbelix.hsite.activity.ExamInformationActivity;
import com.norbelix.hsite.activity.MainActivity;
import com.norbelix.hsite.activity.UserCenterActivity;
import com.norbelix.hsite.activity.UserInformationActivity;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.util.SharedPreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user center, the profile, changing the mobile and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void userCenterGreetsOpensItsScreensAndLogoutKeepsOnlyMain() throws Exception {
        // Every test uses its own mobile, because a number can be registered only once on the
        // shared server.
        TestApp.logIn(TestApp.registerUser("13700001101", "secret1"), "secret1");
        final MainActivity main = TestApp.open(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.sliderMenuContainer).getParent()).getChildAt(0).performClick();
        final UserCenterActivity center = (UserCenterActivity) TestApp.follow(main);
        // The greeting uses the real name sent at registration.
        assertEquals("欢迎您，张三", text(center, R.id.welcome));
        int[] entries = {R.id.gotoChangePwd, R.id.gotoExamInfo, R.id.gotoUserInfo};
        Class<?>[] screens = {ChangePasswordActivity.class, ExamInformationActivity.class, UserInformationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            TestApp.tap(center, entries[i]);
            // peek reads the newest started intent without removing it, so after the loop all
            // three intents are still queued.
            assertEquals(screens[i].getName(), shadowOf(center).peekNextStartedActivity().getComponent().getClassName());
        }
        // follow opens the last screen started, which is the profile screen from the final tap.
        final Activity info = TestApp.follow(center);
        // A non-empty mobile shows that the profile has loaded from the server.
        TestApp.waitUntil(() -> !text(info, R.id.mobile).isEmpty());

        // Cancelling keeps the session; confirming clears it and closes every screen but the home screen.
        TestApp.tap(center, R.id.logout);
        // answerLatestDialog clicks the button, then waits for the dialog to close.
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(SharedPreferenceUtils.getInstance().getLoginStatus());
        assertFalse(center.isFinishing());
        TestApp.tap(center, R.id.logout);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // The screen closes only once the logout has been handled, so the test waits for it.
        TestApp.waitUntil(() -> center.isFinishing());
        // The profile screen opened from the center closes as well, but the home screen stays
        // open.
        assertTrue(info.isFinishing());
        assertFalse(main.isFinishing());
        assertFalse(SharedPreferenceUtils.getInstance().getLoginStatus());
        // After logout, the user id reads back as the empty string.
        assertEquals("", SharedPreferenceUtils.getInstance().getUserId());
    }

    @Test
    public void profileLoadsAndSavesTheEdits() throws Exception {
        String mobile = TestApp.registerUser("13700001201", "secret1");
        TestApp.logIn(mobile, "secret1");
        final UserInformationActivity info = TestApp.open(UserInformationActivity.class, null);
        // The fields fill in asynchronously; the name is the last check of the wait.
        TestApp.waitUntil(() -> "张三".equals(text(info, R.id.userName)));
        assertEquals(mobile, text(info, R.id.mobile));
        assertEquals("110101199003071234", text(info, R.id.cardNumber));
        assertEquals("男", text(info, R.id.gender));
        // Registration sent no e-mail, so the field starts empty.
        assertEquals("", text(info, R.id.email));
        TestApp.tap(info, R.id.chooseGenderLayout);
        // Item 1 is the gender that reads as 女 after reloading.
        TestApp.pickDialogItem(1);
        TestApp.type(info, R.id.userName, "张三丰");
        // An address without a dot in its domain is refused locally, with a toast and no request.
        TestApp.type(info, R.id.email, "zhang@example");
        TestApp.tap(info, R.id.confirm);
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        TestApp.type(info, R.id.email, "zhang@example.com");
        TestApp.tap(info, R.id.confirm);
        // A successful save closes the screen.
        TestApp.waitUntil(() -> info.isFinishing());
        assertEquals("修改用户信息成功", ShadowToast.getTextOfLatestToast());

        // A fresh screen reloads from the server, which proves that the edits were stored there.
        final UserInformationActivity again = TestApp.open(UserInformationActivity.class, null);
        TestApp.waitUntil(() -> "张三丰".equals(text(again, R.id.userName)));
        assertEquals("女", text(again, R.id.gender));
        assertEquals("zhang@example.com", text(again, R.id.email));
    }

    @Test
    public void profileThatFailedToLoadIsNotSaved() throws Exception {
        TestApp.logIn(TestApp.registerUser("13700001202", "secret1"), "secret1");
        // Only the first profile request fails, so the form opens with no loaded profile.
        TestApp.answerOnce("/user/getUserInfo", TestApp.SYSTEM_ERROR);
        UserInformationActivity info = TestApp.open(UserInformationActivity.class, null);
        TestApp.waitUntil(() -> SystemDefinition.SYSTEM_ERROR_CODE_STRING.equals(ShadowToast.getTextOfLatestToast()));
        TestApp.type(info, R.id.userName, "张三");
        TestApp.type(info, R.id.cardNumber, "110101199003071234");
        TestApp.tap(info, R.id.chooseGenderLayout);
        TestApp.pickDialogItem(0);
        // Even with the fields filled in by hand, the save is refused because the profile never
        // loaded.
        TestApp.tap(info, R.id.confirm);
        assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void newMobileComesBackIntoTheProfileForm() throws Exception {
        TestApp.logIn(TestApp.registerUser("13700001301", "secret1"), "secret1");
        final UserInformationActivity info = TestApp.open(UserInformationActivity.class, null);
        TestApp.waitUntil(() -> !text(info, R.id.mobile).isEmpty());
        TestApp.tap(info, R.id.changeMobileLayout);
        final ChangeMobileActivity change = (ChangeMobileActivity) TestApp.follow(info);
        String newMobile = "13700001302";
        TestApp.type(change, R.id.newMobile, newMobile);
        TestApp.tap(change, R.id.getSecurityCode);
        TestApp.waitUntil(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // smsCode reads the code that TestServer recorded from the server's printed SMS line for
        // this number.
        TestApp.type(change, R.id.securityCode, TestApp.smsCode(newMobile));
        TestApp.tap(change, R.id.confirm);
        TestApp.waitUntil(() -> change.isFinishing());
        // The change screen finishes with result code 8, which is handed to the profile screen
        // together with its result intent.
        assertEquals(8, shadowOf(change).getResultCode());
        shadowOf(info).receiveResult(change.getIntent(), 8, shadowOf(change).getResultIntent());
        assertEquals(newMobile, text(info, R.id.mobile));
        // Logging in with the new number and the old password shows that the server moved the
        // account.
        TestApp.logIn(newMobile, "secret1");
    }

    @Test
    public void changeMobileChecksTheFieldsThenTheServerChecksNumberAndCode() throws Exception {
        // This number is registered but never logged in; it serves as the already-taken mobile.
        String taken = TestApp.registerUser("13700001303", "secret1");
        TestApp.logIn(TestApp.registerUser("13700001304", "secret1"), "secret1");
        ChangeMobileActivity change = TestApp.open(ChangeMobileActivity.class, null);
        String free = "13700001305";
        // Each step gives the mobile, then either a code to type and confirm, "code" to tap the
        // get-code button, or "wrong" for a wrong code, followed by the expected toast. Confirming
        // is refused until a code has been sent successfully, and even a refused get-code request
        // on a taken number does not count as sent.
        String[][] steps = {
                {"", "", "新手机号码不能为空"},
                {"1370000130", "", "请输入正确的手机号码"},
                {free, "123456", "请先获取验证码"},
                {taken, "code", "该手机号码已经注册"},
                {taken, "", "请先获取验证码"},
                {free, "code", "验证码发送成功，请注意查收"},
                {free, "", "验证码不能为空"},
                {free, "wrong", "验证码错误"},
        };
        for (final String[] step : steps) {
            TestApp.type(change, R.id.newMobile, step[0]);
            if ("code".equals(step[1])) {
                TestApp.tap(change, R.id.getSecurityCode);
            } else {
                // wrongCode adds 1 to the last code sent, modulo 1000000, so 123456 becomes 123457
                // and 999999 becomes 000000.
                TestApp.type(change, R.id.securityCode, "wrong".equals(step[1]) ? TestApp.wrongCode(free) : step[1]);
                TestApp.tap(change, R.id.confirm);
            }
            // No two steps in a row expect the same toast, so each wait can pass only on that
            // step's own toast.
            TestApp.waitUntil(() -> step[2].equals(ShadowToast.getTextOfLatestToast()));
            // Only the get-code step on the taken number checks that the button is reset.
            if (step[0].equals(taken) && "code".equals(step[1])) {
                // A refused number stops the countdown at once and gives the button back.
                assertEquals("获取验证码", text(change, R.id.getSecurityCode));
                assertTrue(change.findViewById(R.id.getSecurityCode).isEnabled());
            }
        }
        assertFalse(change.isFinishing());
    }

    @Test
    public void passwordIsChangedAndTheNewOneLogsIn() throws Exception {
        String mobile = TestApp.registerUser("13700001401", "secret1");
        TestApp.logIn(mobile, "secret1");
        final ChangePasswordActivity change = TestApp.open(ChangePasswordActivity.class, null);
        TestApp.type(change, R.id.oldPassword, "secret1");
        TestApp.type(change, R.id.newPassword, "secret2");
        TestApp.type(change, R.id.confirmNewPassword, "secret2");
        TestApp.tap(change, R.id.confirm);
        TestApp.waitUntil(() -> change.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        TestApp.logIn(mobile, "secret2");
    }

    @Test
    public void changePasswordChecksTheFieldsThenTheServerChecksTheOldPassword() throws Exception {
        TestApp.logIn(TestApp.registerUser("13700001402", "secret1"), "secret1");
        ChangePasswordActivity change = TestApp.open(ChangePasswordActivity.class, null);
        // Each step gives the old, new and confirmation passwords, then the expected toast. A new
        // password of a single space is refused as empty. Only the last step reaches the server,
        // with a wrong old password.
        String[][] steps = {
                {"", "", "", "原密码不能为空"},
                {"secret1", " ", "", "新密码不能为空"},
                {"secret1", "secret2", "", "请再次输入新密码"},
                {"secret1", "secret2", "secret3", "两次输入的密码不一致，请重新输入"},
                {"secret9", "secret2", "secret2", "原密码错误"},
        };
        for (final String[] step : steps) {
            TestApp.type(change, R.id.oldPassword, step[0]);
            TestApp.type(change, R.id.newPassword, step[1]);
            TestApp.type(change, R.id.confirmNewPassword, step[2]);
            TestApp.tap(change, R.id.confirm);
            TestApp.waitUntil(() -> step[3].equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the refused steps closes the screen.
        assertFalse(change.isFinishing());
    }

    /**
     * Clicks the button on the latest dialog and waits until that dialog is no longer showing.
     */
    private static void answerLatestDialog(int button) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        TestApp.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * This class keeps its own copy of SignUpTest's activity text helper.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
