/*
 * Robolectric tests of the pay screen that a sign-up opens, run against the server that
 * TestServer.start launches. PayTask answers each Alipay request from its static answer field.
 * submitSignUp and submit create an order and leave the pay screen queued. countingDown waits for
 * the ten-minute countdown and checks it. payPaid switches the answer to paid for a single confirm
 * and then restores it. OrdersTest reuses submit and payPaid. The tests cover an unpaid Alipay
 * answer, a refused pay request, a timeout, UnionPay, and the screen shown after a successful
 * payment.
 */
package com.norbelix.hsite;

import static com.norbelix.hsite.SignUpTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.norbelix.hsite.activity.ExamInformationActivity;
import com.norbelix.hsite.activity.PayActivity;
import com.norbelix.hsite.activity.PayCompleteActivity;
import com.norbelix.hsite.activity.SignUpActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Paying the deposit of a new order, and the screen after a payment. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Matches 10:00 or any 09:ss, so the first minute of the countdown passes, whatever time
     * elapsed before the check.
     */
    private static final String COUNTDOWN = "支付倒计时: (10:00|09:[0-5][0-9])";

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void payCountsDownTenMinutesAndAnUnpaidAlipayAnswerShowsItsMessage() throws Exception {
        PayActivity pay = countingDown(TestApp.follow(submitSignUp("13700000901")));
        // Alipay is selected by default.
        assertTrue(((RadioButton) pay.findViewById(R.id.aliPay)).isChecked());
        pay.findViewById(R.id.payConfirm).performClick();
        // The default answer is unpaid; its message becomes the toast, and the screen stays open.
        TestApp.waitUntil(() -> "payment cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void refusedPayRequestShowsItsMessageAndClosesTheLoader() throws Exception {
        PayActivity pay = countingDown(TestApp.follow(submitSignUp("13700000905")));
        // Only the next pay request gets this failure body, and its errorMsg becomes the toast.
        TestApp.answerOnce("/paysystem/payOut/Request", "{\"result\":\"fail\",\"errorMsg\":\"商户不存在\"}");
        pay.findViewById(R.id.payConfirm).performClick();
        TestApp.waitUntil(() -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void countdownReadsTheServersNoonHourAndTimesOut() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        long day = TimeUnit.DAYS.toMillis(1);
        // A zone where it is now 12:30, the hour a 12-hour clock reads as 00.
        long offset = (TimeUnit.MINUTES.toMillis(750) - System.currentTimeMillis() % day + day) % day;
        // The offset is the time to add to UTC so that the local time is 750 minutes, that is
        // 12:30; at 03:00 UTC it is +9:30. Offsets over half a day move to the negative side, so
        // at 20:00 UTC, 990 minutes becomes -7:30.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "noon"));
        // The finally block restores the default zone, so later tests in the process do not run in
        // the fixed zone.
        try {
            PayActivity pay = countingDown(TestApp.follow(submitSignUp("13700000902")));
            // 601 seconds passes the ten-minute countdown. The screen then shows the timeout text,
            // toasts and finishes.
            ShadowLooper.idleMainLooper(601, TimeUnit.SECONDS);
            assertEquals("如有问题请联系客服", text(pay, R.id.payCountDown));
            assertEquals("支付时间超时，请重新下单", ShadowToast.getTextOfLatestToast());
            assertTrue(pay.isFinishing());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void unionPayAnswersUnpaid() throws Exception {
        PayActivity pay = countingDown(TestApp.follow(submitSignUp("13700000903")));
        // Tapping the UnionPay layout selects its radio button and clears Alipay.
        pay.findViewById(R.id.unionPayLayout).performClick();
        assertTrue(((RadioButton) pay.findViewById(R.id.unionPay)).isChecked());
        assertFalse(((RadioButton) pay.findViewById(R.id.aliPay)).isChecked());
        pay.findViewById(R.id.payConfirm).performClick();
        // UnionPay opens its own activity. Its result is handed back with receiveResult, which
        // leads to the failure toast.
        TestApp.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent sdkIntent = shadowOf(pay).peekNextStartedActivity();
        Activity sdk = TestApp.follow(pay);
        shadowOf(pay).receiveResult(sdkIntent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        TestApp.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidAnswerReachesPayCompleteWhoseButtonsCloseSignUpOrOpenTheOrders() throws Exception {
        SignUpActivity signUp = submitSignUp("13700000904");
        PayActivity pay = countingDown(TestApp.follow(signUp));
        payPaid(pay);
        // A paid payment leaves result code 12 on the pay screen and starts the completion screen.
        assertEquals(12, shadowOf(pay).getResultCode());
        Intent complete = shadowOf(pay).getNextStartedActivity();
        // Two completion screens are opened from the same intent, one for each button.
        PayCompleteActivity finish = TestApp.open(PayCompleteActivity.class, complete);
        finish.findViewById(R.id.signUpFinish).performClick();
        // signUpFinish returns code 10 and also finishes the sign-up screen.
        assertEquals(10, shadowOf(finish).getResultCode());
        assertTrue(finish.isFinishing());
        assertTrue(signUp.isFinishing());

        PayCompleteActivity information = TestApp.open(PayCompleteActivity.class, complete);
        // signUpInfo finishes this screen and opens the order list.
        information.findViewById(R.id.signUpInfo).performClick();
        assertTrue(information.isFinishing());
        assertEquals(ExamInformationActivity.class.getName(), shadowOf(information).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new user signs up for the default class; returns the sign-up screen, which has started PayActivity. */
    static SignUpActivity submitSignUp(String mobile) throws Exception {
        // registerUser returns the mobile, which is used to log in straight away.
        TestApp.logIn(TestApp.registerUser(mobile, "secret"), "secret");
        return submit(TestApp.open(SignUpActivity.class, null));
    }

    /** Submits the sign-up once its class has loaded; returns it, when it has started PayActivity. */
    static SignUpActivity submit(SignUpActivity signUp) throws Exception {
        // Waiting for the class name ensures the class has loaded before the sign-up is tapped.
        TestApp.waitUntil(() -> text(signUp, R.id.className).length() > 0);
        signUp.findViewById(R.id.signUp).performClick();
        // The pay screen is only queued; callers follow or drain the intent themselves.
        TestApp.waitUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        return signUp;
    }

    /** Confirms the payment with the Alipay stand-in answering paid, for this payment only. */
    static void payPaid(PayActivity pay) throws Exception {
        // The previous answer is restored in finally, so a failed wait does not leave later
        // payments answering paid.
        String unpaid = PayTask.answer;
        // This answer, with resultStatus 9000, makes the screen treat the payment as paid and
        // finish.
        PayTask.answer = "resultStatus={9000};memo={};result={paid}";
        try {
            pay.findViewById(R.id.payConfirm).performClick();
            TestApp.waitUntil(() -> pay.isFinishing());
        } finally {
            PayTask.answer = unpaid;
        }
    }

    private static PayActivity countingDown(Activity pay) throws Exception {
        TestApp.waitUntil(() -> text(pay, R.id.payCountDown).length() > 0);
        // The countdown text is the assert message, so a mismatch shows what was displayed.
        assertTrue(text(pay, R.id.payCountDown), text(pay, R.id.payCountDown).matches(COUNTDOWN));
        return (PayActivity) pay;
    }
}
