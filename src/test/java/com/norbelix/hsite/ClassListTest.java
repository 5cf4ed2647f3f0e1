/*
 * Robolectric tests that drive the class-choice list against the local test server. They check its
 * rows and prices, paging and refresh, and what a tap does when reached from home, from sign-up
 * and while logged out. Each test opens the screen the way the app does, then follows the started
 * intent with TestApp.follow to inspect the next screen. The server starts once per class, and the
 * tests change the stored login status and user, so the shared preferences state decides which
 * path a tap takes.
 */
package com.norbelix.hsite;

import static com.norbelix.hsite.SignUpTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norbelix.hsite.activity.ChooseClassTypeActivity;
import com.norbelix.hsite.activity.LoginActivity;
import com.norbelix.hsite.activity.MainActivity;
import com.norbelix.hsite.activity.SignUpActivity;
import com.norbelix.hsite.bean.ClassInfo;
import com.norbelix.hsite.util.SharedPreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The class list, its paging, and a tap logged in or not. */
@RunWith(RobolectricTestRunner.class)
public class ClassListTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void classListFromHomeShowsPricesAndTapOpensSignUpWithThatClass() throws Exception {
        // Logging in first makes a row tap open sign-up. The logged-out test below shows a tap
        // going to login instead.
        TestApp.logIn(TestApp.registerUser("13700000701", "secret1"), "secret1");
        MainActivity home = TestApp.home();
        home.findViewById(R.id.chooseClassType).performClick();
        Activity list = TestApp.follow(home);
        RecyclerView classes = list.findViewById(R.id.classTypeContainer);
        assertEquals("C1 手动挡 普通班", text(TestApp.row(classes, 0), R.id.className));
        assertEquals("3800.00", text(TestApp.row(classes, 0), R.id.classPrice));
        assertEquals("定金￥500.00", text(TestApp.row(classes, 0), R.id.classDeposit));
        // Row 1 is tapped, not row 0, so the check proves the tapped class, and not simply the
        // first one, reaches sign-up.
        TestApp.row(classes, 1).performClick();
        SignUpActivity signUp = (SignUpActivity) TestApp.follow(list);
        assertEquals("C1 手动挡 周末班", text(signUp, R.id.className));
        assertEquals("4000.00", text(signUp, R.id.classPrice));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshReplacesWithTheFirst() throws Exception {
        // Opened as SignUp opens it, so a tap answers the chosen class.
        ChooseClassTypeActivity list = TestApp.open(ChooseClassTypeActivity.class, new Intent().putExtra("fromWhere", "signUp"));
        final RecyclerView classes = list.findViewById(R.id.classTypeContainer);
        TestApp.row(classes, 0);
        // The first page has 10 classes. Scrolling far past the end loads the next page, which
        // adds 3, giving 13.
        assertEquals(10, classes.getAdapter().getItemCount());
        classes.scrollBy(0, 100000);
        TestApp.waitUntil(() -> classes.getAdapter().getItemCount() == 13);
        // The row must be scrolled into view before TestApp.row can check it.
        classes.scrollToPosition(12);
        assertEquals("学生暑期班", text(TestApp.row(classes, 12), R.id.className));
        // Pull to refresh, as the refresh layout reports it (its spinner's animation does not run here).
        list.onBGARefreshLayoutBeginRefreshing(null);
        // Refresh replaces the list with the first page only, dropping the appended 3.
        TestApp.waitUntil(() -> classes.getAdapter().getItemCount() == 10);
        classes.scrollToPosition(0);
        TestApp.row(classes, 1).performClick();
        // Opened with fromWhere=signUp, a tap sets result code 6 with the ClassInfo under
        // "classInfo" and finishes, instead of starting another activity.
        assertEquals(6, shadowOf(list).getResultCode());
        assertEquals("C1 手动挡 周末班", ((ClassInfo) shadowOf(list).getResultIntent().getSerializableExtra("classInfo")).getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void tapLoggedOutGoesToLoginWhichThenReturnsToTheList() throws Exception {
        String mobile = TestApp.registerUser("13700000702", "secret2");
        // Forces the logged-out path, whatever registering stored.
        SharedPreferenceUtils.getInstance().putLoginStatus(false);
        ChooseClassTypeActivity list = TestApp.open(ChooseClassTypeActivity.class, null);
        TestApp.row((RecyclerView) list.findViewById(R.id.classTypeContainer), 0).performClick();
        final LoginActivity login = (LoginActivity) TestApp.follow(list);
        assertEquals("", SharedPreferenceUtils.getInstance().getUserId());
        ((TextView) login.findViewById(R.id.userMobile)).setText(mobile);
        ((TextView) login.findViewById(R.id.userPassword)).setText("secret2");
        login.findViewById(R.id.login).performClick();
        // Login completes only after the server answers, so the test waits for the activity to
        // finish.
        TestApp.waitUntil(() -> login.isFinishing());
        // Back to the list, not the home screen.
        assertTrue(SharedPreferenceUtils.getInstance().getLoginStatus());
        // Login starts nothing: it finishes back to the list that opened it.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The next login opens the home screen again.
        assertTrue(HSiteApplication.isJumpToMainActivity);
    }
}
