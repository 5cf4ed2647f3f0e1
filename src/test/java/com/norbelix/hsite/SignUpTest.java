/*
 * Drives the sign-up screen, with each test using a freshly registered and logged-in user whose
 * mobile no other test uses. The cases are: submitting with the default class and profile, which
 * opens PayActivity; a failed default-class load that blocks submitting; adding an applicant
 * through each validation step and deleting one after a confirmation dialog; and choosing another
 * class, which the order list then shows. Results from child screens are passed back by hand with
 * receiveResult, using the intent that peek left in place. The text helpers are package-visible so
 * other tests can import them.
 */
package com.norbelix.hsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norbelix.hsite.activity.AddSignUpInfoActivity;
import com.norbelix.hsite.activity.ExamInformationActivity;
import com.norbelix.hsite.activity.MainActivity;
import com.norbelix.hsite.activity.PayActivity;
import com.norbelix.hsite.activity.SignUpActivity;
import com.norbelix.hsite.bean.OrderInfo;
import com.norbelix.hsite.config.SystemDefinition;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Signing up one or more applicants for a class and submitting the order. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void signUpFromHomeWithDefaultClassAndProfileSubmitsAndOpensPay() throws Exception {
        // registerUser returns the mobile it registered, which logIn then uses.
        TestApp.logIn(TestApp.registerUser("13700000801", "secret1"), "secret1");
        // home waits until the deposit of 500 has loaded, which the prepay amount below depends
        // on.
        MainActivity home = TestApp.home();
        home.findViewById(R.id.sign_up).performClick();
        final SignUpActivity signUp = (SignUpActivity) TestApp.follow(home);
        // The default class arrives asynchronously, so the test waits for its name before reading
        // the price.
        TestApp.waitUntil(() -> text(signUp, R.id.className).equals("C1 手动挡 普通班"));
        assertEquals("3800.00", text(signUp, R.id.classPrice));
        assertEquals("定金￥500.00", text(signUp, R.id.classDeposit));
        assertEquals("张三(男)", text(TestApp.row((RecyclerView) signUp.findViewById(R.id.signUpInfoContainer), 0), R.id.signUpName));
        // With one applicant (the profile's), the prepay is 1 × 500 deposit = 500.0.
        assertEquals("500.0", text(signUp, R.id.prePayAmount));
        signUp.findViewById(R.id.signUp).performClick();
        // Submitting goes through the server, so PayActivity starts only after the answer is back.
        TestApp.waitUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        PayActivity pay = (PayActivity) TestApp.follow(signUp);
        // The order passed to PayActivity carries the one-applicant prepay as its amount.
        assertEquals(500.0, ((OrderInfo) pay.getIntent().getSerializableExtra("orderInfo")).getOrderAmount(), 0.001);
        assertEquals("￥500.0", text(pay, R.id.orderAmount));
    }

    @Test
    public void signUpBeforeAClassHasLoadedAsksForOne() throws Exception {
        TestApp.logIn(TestApp.registerUser("13700000805", "secret5"), "secret5");
        // Only the first getDefaultClass request gets the error answer, so the screen is left
        // without any class.
        TestApp.answerOnce("/class/getDefaultClass", TestApp.SYSTEM_ERROR);
        SignUpActivity signUp = TestApp.open(SignUpActivity.class, null);
        // The error toast shows that the failed answer has been handled before the submit is
        // tried.
        TestApp.waitUntil(() -> SystemDefinition.SYSTEM_ERROR_CODE_STRING.equals(ShadowToast.getTextOfLatestToast()));
        signUp.findViewById(R.id.signUp).performClick();
        assertEquals("请选择班型", ShadowToast.getTextOfLatestToast());
        // A null peek means that submitting started no screen.
        assertEquals(null, shadowOf(signUp).peekNextStartedActivity());
    }

    @Test
    public void applicantIsAddedAfterItsChecksAndDeletedAfterConfirmingWithThePrepayAmount() throws Exception {
        TestApp.logIn(TestApp.registerUser("13700000802", "secret2"), "secret2");
        TestApp.home();
        SignUpActivity signUp = TestApp.open(SignUpActivity.class, null);
        signUp.findViewById(R.id.addSignUpInfo).performClick();
        // Peeking keeps this intent for receiveResult below; follow then opens the same screen.
        Intent addIntent = shadowOf(signUp).peekNextStartedActivity();
        AddSignUpInfoActivity add = (AddSignUpInfoActivity) TestApp.follow(signUp);
        // Each refusal taps confirm with the fields filled so far and expects the toast for the
        // next missing field, in the order the screen checks them.
        confirmRefuses(add, "请输入姓名");
        type(add, R.id.signUpInfoName, "李四");
        confirmRefuses(add, "请选择性别");
        add.findViewById(R.id.chooseGender).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("女", text(add, R.id.gender));
        confirmRefuses(add, "请输入手机号");
        // Seven digits are refused as an invalid mobile; the full 11-digit number is accepted
        // next.
        type(add, R.id.signUpInfoMobile, "1380000");
        confirmRefuses(add, "请输入正确的手机号");
        type(add, R.id.signUpInfoMobile, "13800000802");
        confirmRefuses(add, "请输入身份证号");
        // An id number of 17 characters is refused; the 18-character one ending in X on the next
        // step passes.
        type(add, R.id.signUpInfoIdCard, "11010119900307123");
        confirmRefuses(add, "请输入正确的身份证号");
        type(add, R.id.signUpInfoIdCard, "11010119900307122X");
        add.findViewById(R.id.addSignUpInfoConfirm).performClick();
        assertTrue(add.isFinishing());
        // The add screen's result code and intent are handed back to the sign-up screen as Android
        // would on return.
        shadowOf(signUp).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        RecyclerView applicants = signUp.findViewById(R.id.signUpInfoContainer);
        // The new applicant is appended after the profile applicant at row 0.
        assertEquals("李四(女)", text(TestApp.row(applicants, 1), R.id.signUpName));
        // Two applicants give 2 × 500 = 1000.0.
        assertEquals("1000.0", text(signUp, R.id.prePayAmount));
        // Both passes tap delete on row 0: the negative button cancels, and the positive one
        // removes the profile applicant.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            TestApp.row(applicants, 0).findViewById(R.id.signUpDeleteImage).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            // Idling the looper lets the list and the prepay update after the dialog closes.
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, applicants.getAdapter().getItemCount());
        assertEquals("李四(女)", text(TestApp.row(applicants, 0), R.id.signUpName));
        // With one applicant left, the prepay is back to 500, now shown as 500.00.
        assertEquals("500.00", text(signUp, R.id.prePayAmount));
    }

    @Test
    public void changedClassIsTheOneTheSubmittedOrderHolds() throws Exception {
        TestApp.logIn(TestApp.registerUser("13700000803", "secret3"), "secret3");
        final SignUpActivity signUp = TestApp.open(SignUpActivity.class, null);
        // Waiting for the default class means its answer has already arrived before another class
        // is chosen.
        TestApp.waitUntil(() -> text(signUp, R.id.className).length() > 0);
        signUp.findViewById(R.id.classTypeLayout).performClick();
        Intent chooseIntent = shadowOf(signUp).peekNextStartedActivity();
        Activity choose = TestApp.follow(signUp);
        // The class-type list's row 2 is the one shown afterwards as the VIP class at 5200.00.
        TestApp.row((RecyclerView) choose.findViewById(R.id.classTypeContainer), 2).performClick();
        shadowOf(signUp).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("C1 手动挡 VIP 班", text(signUp, R.id.className));
        assertEquals("5200.00", text(signUp, R.id.classPrice));
        PayTest.submit(signUp);

        ExamInformationActivity orders = TestApp.open(ExamInformationActivity.class, null);
        View order = TestApp.row(OrdersTest.children((RecyclerView) orders.findViewById(R.id.examInformationContainer), 0), 0);
        // The order row joins the class name and the applicant's name with a full-width space.
        assertEquals("C1 手动挡 VIP 班　张三", text(order, R.id.classTypeRealName));
        assertEquals("待支付", text(order, R.id.orderStatus));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps confirm and expects this exact toast, with the screen still open.
     */
    private static void confirmRefuses(AddSignUpInfoActivity add, String toast) {
        add.findViewById(R.id.addSignUpInfoConfirm).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /**
     * Reads a TextView found by id on the activity; the view must be a TextView or the cast fails.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as above, but searches within a single view such as a list row.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
