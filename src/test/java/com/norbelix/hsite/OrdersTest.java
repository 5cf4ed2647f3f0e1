/*
 * Robolectric tests of the order list screen, whose outer RecyclerView has one row per parent
 * order. Each row holds a nested RecyclerView of that group's child orders. twoSignUps builds the
 * data every server-backed test starts from: a fresh user signs up twice, giving one group with
 * two applicants and one group with a single applicant. children reaches the nested list of a
 * group row. The tests drive refresh and load-more through the refresh layout callbacks, cancel an
 * order, pay a group and open an order's detail. The last test binds the row adapter directly to
 * check that a reused row resets its views.
 */
package com.norbelix.hsite;

import static com.norbelix.hsite.SignUpTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norbelix.hsite.activity.ExamInformationActivity;
import com.norbelix.hsite.activity.FeedbackActivity;
import com.norbelix.hsite.activity.OrderDetailActivity;
import com.norbelix.hsite.activity.PayActivity;
import com.norbelix.hsite.activity.SignUpActivity;
import com.norbelix.hsite.adapter.ExamInfoAdapter;
import com.norbelix.hsite.bean.ClassInfo;
import com.norbelix.hsite.bean.OrderInfo;
import com.norbelix.hsite.config.OrderStatus;
import com.norbelix.hsite.config.SystemDefinition;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The user's orders, grouped by parent order, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void ordersAreGroupedByParentOrderNewestFirstAndRefreshReplacesThem() throws Exception {
        ExamInformationActivity orders = twoSignUps("13700001501");
        RecyclerView groups = orders.findViewById(R.id.examInformationContainer);
        // A one-element array, so the anonymous observer can set a flag that the lambda below
        // reads; both capture only effectively final locals.
        final boolean[] reloaded = {false};
        groups.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // Pull to refresh, as the refresh layout reports it.
        orders.onBGARefreshLayoutBeginRefreshing(null);
        // onChanged fires when the adapter's data is replaced, so waiting on it makes the
        // assertions see the refreshed list rather than the one loaded on open.
        TestApp.waitUntil(() -> reloaded[0]);
        // Group 0 is the newest sign-up, with one child for the user alone. Group 1 is the earlier
        // sign-up, with two children, and the added applicant is listed first.
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals(1, children(groups, 0).getAdapter().getItemCount());
        assertEquals(2, children(groups, 1).getAdapter().getItemCount());
        // The class name and the applicant's name are joined by a full-width space.
        assertEquals("C1 手动挡 普通班　张三", text(TestApp.row(children(groups, 0), 0), R.id.classTypeRealName));
        assertEquals("C1 手动挡 普通班　李四", text(TestApp.row(children(groups, 1), 0), R.id.classTypeRealName));
        assertEquals("C1 手动挡 普通班　张三", text(TestApp.row(children(groups, 1), 1), R.id.classTypeRealName));
    }

    @Test
    public void failedRefreshKeepsTheListThatLoadMoreAddsTo() throws Exception {
        ExamInformationActivity orders = twoSignUps("13700001504");
        RecyclerView groups = orders.findViewById(R.id.examInformationContainer);
        // Only the next /order/list call returns a system error. The refresh therefore fails, and
        // load more gets a normal answer.
        TestApp.answerOnce("/order/list", TestApp.SYSTEM_ERROR);
        orders.onBGARefreshLayoutBeginRefreshing(null);
        // The system-error toast marks that the failed refresh has been handled.
        TestApp.waitUntil(() -> SystemDefinition.SYSTEM_ERROR_CODE_STRING.equals(ShadowToast.getTextOfLatestToast()));
        // The observer is registered only after the failed refresh, so the flag is set by load
        // more alone.
        final boolean[] reloaded = {false};
        groups.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        orders.onBGARefreshLayoutBeginLoadingMore(null);
        TestApp.waitUntil(() -> reloaded[0]);
        // Still two groups: the failed refresh left the list in place, and load more did not add
        // the same groups a second time.
        assertEquals(2, groups.getAdapter().getItemCount());
    }

    @Test
    public void orderDetailShowsStatusDepositApplicantAndClass() throws Exception {
        TestApp.home();
        ExamInformationActivity orders = twoSignUps("13700001601");
        // Row 0 of group 1 is the added applicant's order from the first sign-up. It has no exam
        // yet.
        View order = TestApp.row(children((RecyclerView) orders.findViewById(R.id.examInformationContainer), 1), 0);
        assertEquals("考试信息：无", text(order, R.id.examTimeTip));
        order.findViewById(R.id.childOrderLayout).performClick();
        // The detail screen's start is only queued, so the test polls for the intent before
        // following it.
        TestApp.waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        OrderDetailActivity detail = (OrderDetailActivity) TestApp.follow(orders);
        // texts[i] is expected in the view ids[i]. The loop runs over ids.length, so the two
        // arrays must stay aligned and the same length.
        String[] texts = {"报名状态：待支付", "无", "500.00", "李四", "女", "13800001601", "11010119900307122X", "C1 手动挡 普通班", "工作日练车，约 60 天拿证", "3800.00"};
        int[] ids = {R.id.orderStatus, R.id.examStatus, R.id.deposit, R.id.name, R.id.gender, R.id.mobile, R.id.idCard, R.id.className, R.id.classContent, R.id.classPrice};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(detail, ids[i]));
        }
        // With no exam information, the detail hides the exam tip and its divider.
        assertEquals(View.GONE, detail.findViewById(R.id.examTimeTip).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.grayLine).getVisibility());
    }

    @Test
    public void cancelAfterConfirmingReloadsTheGroupCancelledWithoutItsPayArea() throws Exception {
        ExamInformationActivity orders = twoSignUps("13700001502");
        RecyclerView groups = orders.findViewById(R.id.examInformationContainer);
        // Cancel is tapped twice, answered first with the negative button, which must leave the
        // order alone, then with the positive one. Idling the main looper after each click runs
        // the dialog's handler before the next tap.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            TestApp.row(children(groups, 0), 0).findViewById(R.id.cancelOrder).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        // The single-order group 0 is cancelled. The test waits until its reload shows the new
        // status.
        TestApp.waitUntil(() -> "已取消".equals(text(TestApp.row(children(groups, 0), 0), R.id.orderStatus)));
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, TestApp.row(children(groups, 0), 0).findViewById(R.id.cancelOrder).getVisibility());
        // The cancelled group hides its pay area, while group 1 keeps its area and its orders stay
        // unpaid.
        assertEquals(View.GONE, TestApp.row(groups, 0).findViewById(R.id.payContent).getVisibility());
        assertEquals(View.VISIBLE, TestApp.row(groups, 1).findViewById(R.id.payContent).getVisibility());
        assertEquals("待支付", text(TestApp.row(children(groups, 1), 1), R.id.orderStatus));
    }

    @Test
    public void goToPayPaysTheWholeGroupAndResult12ReloadsItPaid() throws Exception {
        ExamInformationActivity orders = twoSignUps("13700001503");
        RecyclerView groups = orders.findViewById(R.id.examInformationContainer);
        // Group 1's pay button pays for both of its orders at once.
        TestApp.row(groups, 1).findViewById(R.id.goToPay).performClick();
        TestApp.waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(orders).peekNextStartedActivity();
        PayActivity pay = (PayActivity) TestApp.follow(orders);
        // The pay intent carries the whole group: 1000.0 is two deposits of 500.00, the deposit
        // shown in the detail test.
        assertEquals(1000.0, ((OrderInfo) payIntent.getSerializableExtra("orderInfo")).getOrderAmount(), 0.001);
        TestApp.waitUntil(() -> text(pay, R.id.payCountDown).length() > 0);
        PayTest.payPaid(pay);
        // Hands the pay screen's result code and intent to the order list, as a finished screen's
        // result would arrive. Code 12 is the code PayTest shows a paid payment sets.
        shadowOf(orders).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // Both orders of the paid group change status. Only that group hides its pay area.
        TestApp.waitUntil(() -> "支付成功".equals(text(TestApp.row(children(groups, 1), 1), R.id.orderStatus)));
        assertEquals("支付成功", text(TestApp.row(children(groups, 1), 0), R.id.orderStatus));
        assertEquals(View.GONE, TestApp.row(groups, 1).findViewById(R.id.payContent).getVisibility());
        assertEquals(View.VISIBLE, TestApp.row(groups, 0).findViewById(R.id.payContent).getVisibility());
    }

    @Test
    public void rowReusedForAPaidOrderShowsItsPayTimeAgain() {
        List<OrderInfo> rows = new ArrayList<>();
        // Two orders, unpaid then signed up, both with a pay time. Binding them in turn into one
        // holder mirrors a RecyclerView reusing a row.
        for (int status : new int[]{OrderStatus.ORDER_STATUS_PAY_NO, OrderStatus.ORDER_STATUS_ALREADY_SIGN_UP}) {
            OrderInfo order = new OrderInfo();
            order.setClassInfo(new ClassInfo());
            order.setOrderStatus(status);
            order.setOrderPayTimeStr("2026-12-17 12:00");
            rows.add(order);
        }
        // The adapter is given an opened FeedbackActivity as its context, with no server data
        // involved.
        ExamInfoAdapter adapter = new ExamInfoAdapter(TestApp.open(FeedbackActivity.class, null), rows);
        // The holder is created with a null parent and view type 0.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(null, 0);
        adapter.onBindViewHolder(row, 0);
        // An unpaid order hides the pay-time row.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.bookTimeLayout).getVisibility());
        adapter.onBindViewHolder(row, 1);
        // Rebinding the same holder to the signed-up order must show the row again. A binder that
        // only ever hid it would leave it GONE.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.bookTimeLayout).getVisibility());
        assertEquals("2026-12-17 12:00", text(row.itemView, R.id.orderBookTime));
    }

    /**
     * A new user signs up twice for the default class: first with a second applicant 李四, then alone.
     * Returns the order list with its two groups, the newest first.
     */
    private static ExamInformationActivity twoSignUps(String mobile) throws Exception {
        // registerUser returns the mobile, which is used to log in straight away.
        TestApp.logIn(TestApp.registerUser(mobile, "secret"), "secret");
        SignUpActivity signUp = TestApp.open(SignUpActivity.class, null);
        signUp.findViewById(R.id.addSignUpInfo).performClick();
        // The add screen's intent is kept, so its result can be delivered back to the sign-up
        // screen below.
        Intent addIntent = shadowOf(signUp).peekNextStartedActivity();
        Activity add = TestApp.follow(signUp);
        ((TextView) add.findViewById(R.id.signUpInfoName)).setText("李四");
        add.findViewById(R.id.chooseGender).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((TextView) add.findViewById(R.id.signUpInfoMobile)).setText("138" + mobile.substring(3));
        ((TextView) add.findViewById(R.id.signUpInfoIdCard)).setText("11010119900307122X");
        add.findViewById(R.id.addSignUpInfoConfirm).performClick();
        // Delivers the add screen's result, so the applicant joins this sign-up.
        shadowOf(signUp).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // submit waits until the pay screen is queued, and getNextStartedActivity takes that
        // intent off the queue. The second sign-up uses a fresh screen, without the applicant.
        shadowOf(PayTest.submit(signUp)).getNextStartedActivity();
        shadowOf(PayTest.submit(TestApp.open(SignUpActivity.class, null))).getNextStartedActivity();
        ExamInformationActivity orders = TestApp.open(ExamInformationActivity.class, null);
        RecyclerView groups = orders.findViewById(R.id.examInformationContainer);
        // Orders load asynchronously, so the fixture waits until both groups are bound.
        TestApp.waitUntil(() -> groups.getAdapter().getItemCount() == 2);
        return orders;
    }

    /** The order list inside a group's row. */
    static RecyclerView children(RecyclerView groups, int group) throws Exception {
        // The nested list is looked up inside the group's row view.
        return TestApp.row(groups, group).findViewById(R.id.childOrderList);
    }
}
