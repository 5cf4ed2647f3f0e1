/*
 * Changes the account's mobile number in two server steps: request a verification code for the new
 * number, then submit that number with the code. A text watcher enables the code button only while
 * the typed number is a complete, valid mobile number. Sending a code starts a 60-second countdown
 * on the button, and any failure cancels the countdown early. getCodeFlag links the two steps:
 * submit refuses to proceed until a code has been sent successfully. On success the new number is
 * returned to the caller and the screen finishes.
 */
package com.norbelix.hsite.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.norbelix.hsite.R;
import com.norbelix.hsite.config.Constant;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ActivityChangeMobileBinding;
import com.norbelix.hsite.domain.ApiUserReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.CountDownTimerUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.SharedPreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangeMobileActivity extends BaseActivity {
    private ActivityChangeMobileBinding binding;
    /**
     * Set to true only after the server confirms that a code was sent. It is never reset, so later
     * edits to the number do not require a new code request.
     */
    private boolean getCodeFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_mobile);

        binding.setClickEvent(new ClickEvent());

        initView();
    }

    private void initView() {
        binding.newMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The button is enabled only when the text is exactly 11 characters, passes
                // isMobileNO, and the button still reads "获取验证码". The label check stops typing
                // from re-enabling the button while its label shows anything else.
                if (!TextUtils.isEmpty(s) && s.length() == 11 && CommonUtils.isMobileNO(binding.newMobile.getText().toString().trim()) && "获取验证码".equals(binding.getSecurityCode.getText().toString())) {
                    binding.getSecurityCode.setBackgroundResource(R.drawable.submit_button_selector);
                    binding.getSecurityCode.setEnabled(true);
                } else if (!binding.getSecurityCode.getText().toString().startsWith("重新发送")) {
                    binding.getSecurityCode.setBackgroundResource(R.drawable.submit_button_disable);
                    binding.getSecurityCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public class ClickEvent {
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.getSecurityCode:
                    getSecurityCode();
                    break;
                case R.id.confirm:
                    submit();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The number is validated again here, because the text watcher only sets the button's state.
     * The countdown starts before the request is sent, so the button is occupied while the request
     * is in flight.
     */
    public void getSecurityCode() {
        String mobileStr = binding.newMobile.getText().toString().trim();

        if (TextUtils.isEmpty(mobileStr)) {
            toastShort("新手机号码不能为空");
        } else if (!CommonUtils.isMobileNO(mobileStr)) {
            toastShort("请输入正确的手机号码");
        } else {
            // 60000 ms in total with a 1000 ms step, which gives 60 ticks of one second.
            final CountDownTimerUtils timer = new CountDownTimerUtils(60000, 1000);
            timer.setButton(binding.getSecurityCode);
            timer.setNumber(binding.newMobile);
            timer.start();

            OkHttpUtils
                    .post()
                    .tag(this)
                    .url(NetworkConfig.MODIFY_MOBILE_GET_VERIFICATION_CODE)
                    .addParams("mobile", mobileStr)
                    .headers(CommonUtils.headerMap())
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            toastShort("获取验证码失败");
                            // cancel stops the ticks, and onFinish is then called directly to run
                            // the timer's end-of-countdown handling at once, so the user can
                            // request a code again.
                            timer.cancel();
                            timer.onFinish();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ApiUserReturn userReturn = new Gson().fromJson(response, ApiUserReturn.class);
                                // Only a SUCCESS code sets getCodeFlag. Every other code shows the
                                // server's message and ends the countdown.
                                if (userReturn.getCode() == SystemDefinition.SUCCESS) {
                                    toastShort("验证码发送成功，请注意查收");
                                    getCodeFlag = true;
                                } else {
                                    toastShort(userReturn.getMessage());
                                    timer.cancel();
                                    timer.onFinish();
                                    // A not-logged-in code also sends the user to LoginActivity
                                    // and clears the stored user id and login status.
                                    if (userReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN) {
                                        goToActivity(LoginActivity.class);
                                        SharedPreferenceUtils.getInstance().putUserId("");
                                        SharedPreferenceUtils.getInstance().putLoginStatus(false);
                                    }
                                }
                            } catch (Exception e) {
                                // A response that fails to parse is handled as a failed request.
                                e.printStackTrace();
                                toastShort("获取验证码失败");
                                timer.cancel();
                                timer.onFinish();
                            }
                        }
                    });
        }
    }

    /**
     * Checks run in order: an empty number, then an invalid number, then no code sent yet, then an
     * empty code. Only the first failing check shows its message.
     */
    public void submit() {
        final String mobileStr = binding.newMobile.getText().toString().trim();
        String securityCodeStr = binding.securityCode.getText().toString().trim();

        if (TextUtils.isEmpty(mobileStr)) {
            toastShort("新手机号码不能为空");
        } else if (!CommonUtils.isMobileNO(mobileStr)) {
            toastShort("请输入正确的手机号码");
        } else if (!getCodeFlag) {
            toastShort("请先获取验证码");
        } else if (TextUtils.isEmpty(securityCodeStr)) {
            toastShort("验证码不能为空");
        } else {
            changeMobileNumber(mobileStr, securityCodeStr);
        }
    }

    /**
     * The loading dialog stays up from here until one of the two callbacks cancels it.
     */
    private void changeMobileNumber(final String mobileStr, String securityCodeStr) {
        LoadingDialogUtils.getInstance(ChangeMobileActivity.this).show();

        OkHttpUtils
                .post()
                .tag(this)
                .url(NetworkConfig.MODIFY_MOBILE)
                .addParams("mobile", mobileStr)
                .addParams("securityCode", securityCodeStr)
                .headers(CommonUtils.headerMap())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogUtils.getInstance(ChangeMobileActivity.this).cancel();
                        toastShort("修改手机号码失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The dialog is cancelled before parsing, so it also closes when the
                            // response fails to parse and the catch below runs.
                            LoadingDialogUtils.getInstance(ChangeMobileActivity.this).cancel();
                            ApiUserReturn userReturn = new Gson().fromJson(response, ApiUserReturn.class);
                            if (userReturn.getCode() == SystemDefinition.SUCCESS) {
                                toastShort("手机号码修改成功");

                                // The caller reads the new number from the "newMobile" extra under
                                // CHANGE_MOBILE_RESULT_CODE. mobileStr is final so that this
                                // callback can read it.
                                Intent intent = new Intent();
                                intent.putExtra("newMobile", mobileStr);
                                setResult(Constant.CHANGE_MOBILE_RESULT_CODE, intent);
                                finish();
                            } else {
                                toastShort(userReturn.getMessage());
                                // A lost session leads to the same redirect and clearing of stored
                                // login data as in getSecurityCode.
                                if (userReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN) {
                                    goToActivity(LoginActivity.class);
                                    SharedPreferenceUtils.getInstance().putUserId("");
                                    SharedPreferenceUtils.getInstance().putLoginStatus(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toastShort("修改手机号码失败");
                        }
                    }
                });
    }

}
