/*
 * Checks what happens when the server rejects the user's session on three screens: the profile,
 * password change and mobile change. Before each screen, a user id the server does not know is
 * stored as logged in, and then the screen makes a server call. assertSentToLogin checks that each
 * call started LoginActivity, showed the login toast and cleared the stored session. The session
 * has to be stored again before every screen, because the previous step has just cleared it.
 */
package com.norbelix.hsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.norbelix.hsite.activity.ChangeMobileActivity;
import com.norbelix.hsite.activity.ChangePasswordActivity;
import com.norbelix.hsite.activity.LoginActivity;
import com.norbelix.hsite.activity.UserInformationActivity;
import com.norbelix.hsite.util.SharedPreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A call the server answers with 10105 (not logged in) sends the user to Login and clears the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void notLoggedInAnswerSendsToLoginAndClearsTheSession() throws Exception {
        // This has to come before opening the profile screen, which calls the server as soon as it
        // is created.
        storeForgottenSession();
        UserInformationActivity info = TestApp.open(UserInformationActivity.class, null);
        assertSentToLogin(info);
        // Unlike the other two screens, the profile screen closes itself.
        assertTrue(info.isFinishing()); // no profile to edit

        storeForgottenSession();
        ChangePasswordActivity password = TestApp.open(ChangePasswordActivity.class, null);
        // All three fields are filled so that the local checks pass and the request actually
        // reaches the server.
        TestApp.type(password, R.id.oldPassword, "secret1");
        TestApp.type(password, R.id.newPassword, "secret2");
        TestApp.type(password, R.id.confirmNewPassword, "secret2");
        TestApp.tap(password, R.id.confirm);
        assertSentToLogin(password);

        storeForgottenSession();
        ChangeMobileActivity mobile = TestApp.open(ChangeMobileActivity.class, null);
        // An 11-digit number passes the local check, so tapping the button sends the code request.
        TestApp.type(mobile, R.id.newMobile, "13700001901");
        TestApp.tap(mobile, R.id.getSecurityCode);
        assertSentToLogin(mobile);

        // These stay under Login; the title bar's back closes them.
        assertFalse(password.isFinishing());
        password.findViewById(R.id.back).performClick();
        assertTrue(password.isFinishing());
    }

    /** A session the server does not know, as after the server has forgotten the user. */
    private static void storeForgottenSession() {
        // Stores an id no registered user has, marked as logged in.
        SharedPreferenceUtils.getInstance().putUserId("999999");
        SharedPreferenceUtils.getInstance().putLoginStatus(true);
        // Clearing earlier toasts ensures that the toast check reads the toast from this step.
        ShadowToast.reset();
    }

    private static void assertSentToLogin(final Activity screen) throws Exception {
        // peek leaves the intent in place; getNextStartedActivity on the next line consumes it, so
        // the following screen's wait is not satisfied by this one's start.
        TestApp.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferenceUtils.getInstance().getLoginStatus());
        // The cleared user id reads back as the empty string.
        assertEquals("", SharedPreferenceUtils.getInstance().getUserId());
    }
}
