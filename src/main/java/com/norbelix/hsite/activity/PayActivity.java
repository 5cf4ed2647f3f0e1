/*
 * Runs the payment screen for one order passed in the starting intent, counting down the time left
 * to pay and sending the charge through one of two mobile payment SDKs. On open it fetches the
 * server time to start a countdown, or closes the screen if the payment window has passed. Tapping
 * confirm sends a "pay" request built from orderInfo and the shared payMode. Alipay answers
 * through a handler message and UnionPay through onActivityResult, followed by a server-side
 * "query" request. Both paths end in payFinish, which reports the order as paid and opens
 * PayCompleteActivity. The loading dialog shown on confirm stays open across this whole chain and
 * is cancelled wherever the chain stops.
 */
package com.norbelix.hsite.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.norbelix.hsite.R;
import com.norbelix.hsite.bean.OrderInfo;
import com.norbelix.hsite.bean.PayRequestBodyBean;
import com.norbelix.hsite.bean.PayResponseBodyBean;
import com.norbelix.hsite.bean.PayResult;
import com.norbelix.hsite.config.Constant;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.PayType;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ActivityPayBinding;
import com.norbelix.hsite.domain.ApiOrderListReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.LogUtils;
import com.norbelix.hsite.util.SharedPreferenceUtils;
import com.unionpay.UPPayAssistEx;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class PayActivity extends BaseActivity {
    private ActivityPayBinding binding;
    /**
     * View id of the currently selected radio button; starts as R.id.aliPay and is compared with
     * each button's id in changePaySelect.
     */
    private int payFlag = 0;
    private RadioButton[] radioButtons;
    /**
     * Created only when getServerTime finds time left, so it stays null if the window has already
     * passed or the server call fails.
     */
    private myCountDownTimer timer;
    private OrderInfo orderInfo;


    private final String ALI_PAY = "ALI_PAY";
    private final String UNION_PAY = "UNION_PAY";
    /**
     * Chosen payment channel, set by ClickEvent and read by preparePay, pay and payFinish to pick
     * the product type, the SDK and the reported pay type.
     */
    private String payMode = ALI_PAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        binding.setClickEvent(new ClickEvent());
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        radioButtons = new RadioButton[]{binding.aliPay, binding.unionPay};
        payFlag = R.id.aliPay;
        //获取服务器时间
        getServerTime();
        // The starting intent must carry an OrderInfo extra under "orderInfo"; the amount shown
        // here and every request below read from it. The server-time response is delivered later,
        // after this assignment has run.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        binding.orderAmount.setText("￥" + orderInfo.getOrderAmount());

    }

    /**
     * 修改支付选择
     *
     * @param payFlag
     */
    public void changePaySelect(int payFlag) {
        // Checks only the button whose id matches and unchecks the rest, so exactly one channel
        // appears selected even though the buttons are set by hand.
        for (RadioButton button : radioButtons) {
            if (button.getId() == payFlag) {
                button.setChecked(true);
            } else {
                button.setChecked(false);
            }
        }
    }

    /**
     * 准备发起支付请求
     */
    private void preparePay() {
        // Shown here and not dismissed on success, because the dialog is meant to stay up until
        // pay, getPayState or payFinish reaches an end state.
        LoadingDialogUtils.getInstance(this).show();

        PayRequestBodyBean bodyBean = new PayRequestBodyBean();
        bodyBean.setMerchantAccount("YOUR_MERCHANT_ACCOUNT");
        bodyBean.setCustomerAccount("");
        bodyBean.setTradeType("pay");
        bodyBean.setNotifyUrl("");
        bodyBean.setSubject("示例机构-报名费用");
        bodyBean.setAttach("");
        bodyBean.setBody("示例机构-报名费用");

        // The product type sent to the server follows payMode, so the server prepares content for
        // the SDK that pay will call.
        if (payMode.equals(ALI_PAY)) {
            bodyBean.setTradeProductType("ALIMOBILE");
        } else if (payMode.equals(UNION_PAY)) {
            bodyBean.setTradeProductType("UNIONMOBILE");
        }

        PayRequestBodyBean.OrderDetail orderDetail = new PayRequestBodyBean.OrderDetail();
        orderDetail.setOrderNo(orderInfo.getOrderId() + "");
        orderDetail.setOrderMount(orderInfo.getOrderAmount() + "");
        orderDetail.setFee("0");
        orderDetail.setOldOrderNo("");
        // The single order detail carries the order id and full amount, both turned into strings,
        // with a zero fee.
        List<PayRequestBodyBean.OrderDetail> orderDetailList = bodyBean.getTradeArray();
        orderDetailList.add(orderDetail);
        bodyBean.setTradeArray(orderDetailList);

        LogUtils.i(new Gson().toJson(bodyBean));
        OkHttpUtils.postString().tag(this)
                .url(NetworkConfig.PAY)
                .content(new Gson().toJson(bodyBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogUtils.getInstance(PayActivity.this).cancel();
                        toastShort("支付失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LogUtils.i(response);
                            JSONObject jsonObject = new JSONObject(response);
                            // A "result" of "success" hands the raw response to pay. Otherwise a
                            // non-empty "errorMsg" from the server is shown, and any other reply
                            // gets a generic message.
                            if (jsonObject.has("result") && "success".equals(jsonObject.getString("result"))) {
                                pay(response);
                            } else if (jsonObject.has("errorMsg") && !TextUtils.isEmpty(jsonObject.getString("errorMsg"))) {
                                LoadingDialogUtils.getInstance(PayActivity.this).cancel();
                                toastShort(jsonObject.getString("errorMsg"));
                            } else {
                                LoadingDialogUtils.getInstance(PayActivity.this).cancel();
                                toastShort("交易出错，请稍后重试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingDialogUtils.getInstance(PayActivity.this).cancel();
                            toastShort("支付失败");
                        }
                    }
                });
    }

    /**
     * 发起支付
     *
     */
    public void pay(String response) {

        // The response's content field is the string handed to whichever payment SDK matches
        // payMode.
        final PayResponseBodyBean responseBodyBean = new Gson().fromJson(response, PayResponseBodyBean.class);
        if (payMode.equals(ALI_PAY)) {

            // PayTask.pay blocks until the user leaves the payment flow, so it runs on a new
            // thread. Its result string is posted as a message with what = 0, which handleMessage
            // reads on the handler's thread.
            Thread payThread = new Thread() {
                @Override
                public void run() {
                    String codeUrl = responseBodyBean.getContent();
                    PayTask alipay = new PayTask(PayActivity.this);
                    //返回支付结果
                    String result = alipay.pay(codeUrl, true);
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    message.obj = result;
                    handler.sendMessage(message);
                }
            };
            payThread.start();
        }

        if (payMode.equals(UNION_PAY)) {
            // The SDK opens its own screen, and its outcome comes back through onActivityResult
            // rather than a return value.
            UPPayAssistEx.startPay(this, null, null, responseBodyBean.getContent(), "00");
        }
    }

    /**
     * 获取支付状态
     */
    public void getPayState() {
        // Same request shape as preparePay but with trade type "query", an amount of "0" and empty
        // descriptive fields; only the order id identifies what is being checked.
        PayRequestBodyBean bodyBean = new PayRequestBodyBean();
        bodyBean.setMerchantAccount("YOUR_MERCHANT_ACCOUNT");
        bodyBean.setCustomerAccount("");
        bodyBean.setTradeType("query");
        bodyBean.setNotifyUrl("");
        bodyBean.setSubject("");
        bodyBean.setTradeProductType("");
        bodyBean.setBody("");
        bodyBean.setAttach("");
        bodyBean.setOpenid("");
        bodyBean.setAppid("");

        PayRequestBodyBean.OrderDetail orderDetail = new PayRequestBodyBean.OrderDetail();
        orderDetail.setOrderNo(orderInfo.getOrderId() + "");
        orderDetail.setOrderMount("0");
        orderDetail.setFee("0");
        orderDetail.setOldOrderNo("");

        List<PayRequestBodyBean.OrderDetail> orderDetailList = bodyBean.getTradeArray();
        orderDetailList.add(orderDetail);
        bodyBean.setTradeArray(orderDetailList);

        OkHttpUtils.postString().tag(this)
                .url(NetworkConfig.PAY)
                .content(new Gson().toJson(bodyBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogUtils.getInstance(PayActivity.this).cancel();
                        toastShort("支付失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LogUtils.i(response);
                            PayResponseBodyBean responseBodyBean = new Gson().fromJson(response, PayResponseBodyBean.class);
                            // The server's result field, not what the UnionPay screen returned,
                            // decides success. On success the dialog is left open for payFinish to
                            // cancel.
                            if ("success".equals(responseBodyBean.getResult())) {
                                toastShort("支付成功");
                                payFinish();
                            } else {
                                toastShort("支付失败");
                                LoadingDialogUtils.getInstance(PayActivity.this).cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toastShort("支付失败");
                            LoadingDialogUtils.getInstance(PayActivity.this).cancel();
                        }
                    }
                });
    }

    /**
     * 支付完成
     */
    public void payFinish() {
        // Defaults to the Alipay type, so any payMode other than UNION_PAY reports as Alipay.
        int payType = PayType.PAY_TYPE_ALIPAY_NATIVE;
        if (ALI_PAY.equals(payMode)) {
            payType = PayType.PAY_TYPE_ALIPAY_NATIVE;
        }
        if (UNION_PAY.equals(payMode)) {
            payType = PayType.PAY_TYPE_UNIONPAY_ONLINE;
        }

        OkHttpUtils.post()
                .tag(this)
                .url(NetworkConfig.PAY_FINISH)
                .addParams("fOrderId", orderInfo.getOrderId() + "")
                .addParams("payType", payType + "")
                .headers(CommonUtils.headerMap())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogUtils.getInstance(PayActivity.this).cancel();
                        toastShort("订单异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // Cancelled before parsing, so the dialog closes even if the body is not
                        // valid JSON; in that case the exception is only printed.
                        LoadingDialogUtils.getInstance(PayActivity.this).cancel();
                        try {
                            ApiOrderListReturn orderListReturn = new Gson().fromJson(response, ApiOrderListReturn.class);
                            if (orderListReturn.getCode() == SystemDefinition.SUCCESS) {
                                // Opens the completion screen, then sets PAY_RESULT_CODE for
                                // whichever screen started this one, and closes this screen.
                                goToActivityForResult(PayCompleteActivity.class, Constant.PAY_FINISH_REQUEST_CODE);//到下单成功页
                                setResult(Constant.PAY_RESULT_CODE);
                                finish();
                            } else {
                                toastShort(orderListReturn.getMessage());
                                // A not-logged-in code sends the user to LoginActivity and clears
                                // the stored user id and login status.
                                if (orderListReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN) {
                                    goToActivity(LoginActivity.class);
                                    SharedPreferenceUtils.getInstance().putUserId("");
                                    SharedPreferenceUtils.getInstance().putLoginStatus(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取服务器时间
     */
    public void getServerTime() {
        // The dialog blocks the screen until the countdown is known. An error closes the activity,
        // because the remaining time cannot be computed without the server clock.
        LoadingDialogUtils.getInstance(this).show();
        OkHttpUtils.post()
                .tag(this)
                .url(NetworkConfig.GET_SERVER_TIME)
                .headers(CommonUtils.headerMap())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogUtils.getInstance(PayActivity.this).cancel();
                        toastShort("无法获取服务器时间");
                        PayActivity.this.finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LoadingDialogUtils.getInstance(PayActivity.this).cancel();
                            LogUtils.i(response);
                            JSONObject jsonObject = new JSONObject(response);
                            String serverTime = jsonObject.getString("result");//服务器时间
                            // The server time is parsed in the device's default time zone, while
                            // the booking time is already epoch milliseconds held as a string.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            long serviceTimeMillis = sdf.parse(serverTime).getTime();//将服务器时间换成时间撮

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(Long.parseLong(orderInfo.getOrderBookTime()));
                            long bookingTimeMillis = calendar.getTimeInMillis();//预订时间撮
                            //预订时间加10分钟后与服务器时间（真实时间）相减
                            long distanceTime = bookingTimeMillis + 10 * 60 * 1000 - serviceTimeMillis;
                            if (distanceTime > 0) {
                                timer = new myCountDownTimer(distanceTime, 1000);
                                timer.setTextView(binding.payCountDown);
                                timer.start();
                            } else {
                                toastShort("支付时间超时，请重新下单");
                                finish();
                            }
                        } catch (Exception e) {
                            // A malformed body or date only prints the stack trace, so no timer is
                            // started and the screen stays open without a countdown.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps onFinish from toasting and calling finish after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 处理支付宝支付结果并给出提示
     *
     * @param msg
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Only messages with what = 0, posted by the Alipay thread in pay, are handled here; every
        // message still goes on to the superclass.
        if (msg.what == 0) {
            String resultInfo = (String) msg.obj;
            PayResult payResult = new PayResult(resultInfo);
            String resultStatus = payResult.getResultStatus();
            // "9000" goes on to payFinish; for any other status the dialog is closed. "8000" shows
            // a still-confirming notice, and everything else shows the SDK's memo text.
            if (TextUtils.equals(resultStatus, "9000")) {
                payFinish();
            } else {
                LoadingDialogUtils.getInstance(this).cancel();
                if (TextUtils.equals(resultStatus, "8000")) {
                    toastLong("支付结果确认中");
                } else {
                    toastLong(payResult.getMemo());
                }
            }
        }
        return super.handleMessage(msg);
    }

    /**
     * 处理银联支付返回信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent, whatever the request or result code, starts a server query. A null
        // intent only closes the dialog.
        if (data != null) {
            getPayState();
        } else {
            LoadingDialogUtils.getInstance(PayActivity.this).cancel();
        }
    }


    /**
     * Shows the remaining payment time as mm:ss and closes the activity when it runs out.
     * setTextView must be called before start, because onTick and onFinish write to the stored
     * view.
     */
    class myCountDownTimer extends CountDownTimer {
        private TextView textView;

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        /**
         * @param millisInFuture    未来多久
         * @param countDownInterval 倒计时周期
         */
        public myCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {//多长时间告诉你一次
            // Example: 390000 ms gives 390 s, so m = 6 and s = 30, padded below to "06" and "30".
            String m = millisUntilFinished / 1000 / 60 + "";//分
            String s = millisUntilFinished / 1000 % 60 + "";//秒
            if (m.length() <= 1) {
                m = "0" + m;
            }
            if (s.length() <= 1) {
                s = "0" + s;
            }
            textView.setText("支付倒计时: " + m + ":" + s);
        }

        @Override
        public void onFinish() {//倒计时完成时的后续动作
            textView.setText("如有问题请联系客服");
            toastLong("支付时间超时，请重新下单");
            // Closing the screen on timeout stops payment for an expired order; a new order has to
            // be placed.
            finish();
        }
    }

    public class ClickEvent {

        /**
         * Each radio button and its surrounding layout lead to the same selection, so tapping
         * either row area picks that channel; payConfirm starts the payment request with whatever
         * payMode is set.
         */
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.aliPay:
                case R.id.aliPayLayout:
                    payFlag = R.id.aliPay;
                    payMode = ALI_PAY;
                    changePaySelect(payFlag);
                    break;
                case R.id.unionPay:
                case R.id.unionPayLayout:
                    payFlag = R.id.unionPay;
                    payMode = UNION_PAY;
                    changePaySelect(payFlag);
                    break;
                case R.id.payConfirm:
                    preparePay();
                    break;
            }
        }
    }
}
