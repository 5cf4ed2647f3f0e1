/*
 * Second step of password recovery. It shows the masked mobile number received from step 1, runs a
 * 60-second countdown on the resend button, and enables submit only when the code is six
 * characters long. Resend posts to the same endpoint as step 1 and restarts the countdown. Submit
 * checks the code and the new password, then posts the mobile, code and password. On success it
 * asks HSiteApplication to close step 1 and finishes this screen. The timer is cancelled in
 * onDestroy.
 */
package com.norbelix.hsite.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norbelix.hsite.HSiteApplication;
import com.norbelix.hsite.R;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ActivityGetBackPasswordStep2Binding;
import com.norbelix.hsite.domain.ApiUserReturn;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class GetBackPasswordStep2Activity extends BaseActivity {
    private ActivityGetBackPasswordStep2Binding binding;
    /**
     * Number from step 1's bundle, sent unchanged by both resend and submit. Only the on-screen
     * tip is masked.
     */
    private String receivedMobile;
    private myCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_back_password_step2);
        binding.setClickEvent(new ClickEvent());
        initView();
    }

    private void initView() {
        receivedMobile = getIntent().getStringExtra("mobile");
        String mobile = receivedMobile;
        // Only 11-character numbers are masked: the first three and last four characters stay,
        // with "****" in place of the middle four. A number of any other length, or an empty or
        // null one, goes into the tip as it is.
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() == 11) {
                mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
            }
        }
        binding.tips.setText(String.format(getResources().getString(R.string.findBackPasswordTip), mobile));
        // Starts disabled; the watcher below is the only thing that enables it.
        binding.submit.setEnabled(false);
        // 60 000 ms with a tick every 1 000 ms. It starts at once because step 1 has just sent a
        // code. setTextView must come before start, since onTick writes to that view.
        timer = new myCountDownTimer(1000 * 60, 1000);
        timer.setTextView(binding.countDown);
        timer.start();
        binding.verificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly six characters after trimming turns submit on; five or seven turn it
                // off. The background is swapped together with the enabled state.
                if (binding.verificationCode.getText().toString().trim().length() == 6) {
                    binding.submit.setBackgroundResource(R.drawable.submit_button_selector);
                    binding.submit.setEnabled(true);
                } else {
                    binding.submit.setBackgroundResource(R.drawable.submit_button_disable);
                    binding.submit.setEnabled(false);
                }
            }
        });
    }

    private void getVerificationCodeAgain() {
        // Restarts the 60-second countdown before sending, so the button is disabled while the
        // request is pending.
        timer.start();
        OkHttpUtils.post().url(NetworkConfig.GET_BACK_PASSWORD_GET_VERIFICATION_CODE).tag(this).addParams("mobile", receivedMobile).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                toastShort("获取验证码失败");
                // cancel stops further ticks, and calling onFinish directly puts back the resend
                // label and enables it, so the user can retry at once.
                timer.cancel();
                timer.onFinish();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.i(response);
                    ApiUserReturn apiUserReturn = new Gson().fromJson(response, ApiUserReturn.class);
                    // No loading dialog is used here; the running countdown is the only sign of
                    // progress.
                    if (apiUserReturn.getCode() == SystemDefinition.SUCCESS) {
                        toastShort("验证码发送成功，请注意查收");
                    } else {
                        toastShort(apiUserReturn.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void submit() {
        String securityCodeStr = binding.verificationCode.getText().toString().trim();
        String newPasswordStr = binding.newPassword.getText().toString().trim();
        // Checks run in order: empty code, empty password, then length. The trimmed password must
        // be 6 to 18 characters inclusive, so 5 and 19 are rejected.
        if (TextUtils.isEmpty(securityCodeStr)) {
            toastShort("验证码不能为空");
        } else if (TextUtils.isEmpty(newPasswordStr)) {
            toastShort("新密码不能为空");
        } else if ((newPasswordStr.length() < 6) || (newPasswordStr.length() > 18)) {
            toastShort("密码长度应为6-18位");
        } else {
            LoadingDialogUtils.getInstance(GetBackPasswordStep2Activity.this).show();
            OkHttpUtils.post().tag(this).url(NetworkConfig.GET_BACK_PASSWORD).
                    addParams("mobile", receivedMobile)
                    .addParams("securityCode", securityCodeStr)
                    .addParams("password", newPasswordStr)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingDialogUtils.getInstance(GetBackPasswordStep2Activity.this).cancel();
                    toastShort("找回密码失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The dialog is cancelled before parsing, so it also closes when the response
                    // is unreadable.
                    LoadingDialogUtils.getInstance(GetBackPasswordStep2Activity.this).cancel();
                    try {
                        ApiUserReturn apiUserReturn = new Gson().fromJson(response, ApiUserReturn.class);
                        if (apiUserReturn.getCode() == SystemDefinition.SUCCESS) {
                            toastShort("新密码设置成功");
                            // Step 1 is closed as well, so the recovery flow ends without
                            // returning to it.
                            HSiteApplication.closeActivity(GetBackPasswordStep1Activity.class);
                            finish();
                        } else {
                            toastShort(apiUserReturn.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        toastShort("找回密码失败");
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer does not keep writing to this screen's views after it
        // is destroyed.
        timer.cancel();
    }

    /**
     * Countdown that drives one TextView, switching it between a disabled "resend (n)" state and
     * an enabled "get code" state.
     */
    class myCountDownTimer extends CountDownTimer {

        private TextView textView;

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public myCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction. For example, 59 400 ms left shows 59.
            textView.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            textView.setBackgroundResource(R.drawable.submit_button_disable);
            textView.setEnabled(false);
        }

        @Override
        public void onFinish() {
            textView.setText("获取验证码");
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.submit_button_selector);
        }
    }

    public class ClickEvent {
        public void handleClick(View view) {
            switch (view.getId()) {
                // The countDown view serves as both the countdown label and the resend button.
                case R.id.countDown:
                    getVerificationCodeAgain();
                    break;
                case R.id.submit:
                    submit();
                    break;
                default:
                    break;
            }
        }
    }
}
