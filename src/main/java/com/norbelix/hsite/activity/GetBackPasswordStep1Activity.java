/*
 * First step of password recovery. It checks the entered mobile number, posts it to request a
 * verification code, and on success starts step 2 with that number in a bundle. Validation
 * failures and server errors are reported by toast, and the screen stays open.
 */
package com.norbelix.hsite.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.norbelix.hsite.R;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ActivityGetBackPasswordStep1Binding;
import com.norbelix.hsite.domain.ApiUserReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class GetBackPasswordStep1Activity extends BaseActivity {
    private ActivityGetBackPasswordStep1Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_back_password_step1);
        binding.setClickEvent(new ClickEvent());
    }

    private void getVerificationCode() {
        // The empty check comes first, so isMobileNO is only called with a non-empty trimmed
        // string. The loading dialog is shown only after both checks pass.
        if (TextUtils.isEmpty(binding.mobile.getText().toString().trim())) {
            toastShort("手机号不能为空");
        } else if (!CommonUtils.isMobileNO(binding.mobile.getText().toString().trim())) {
            toastShort("请输入正确的手机号码");
        } else {
            LoadingDialogUtils.getInstance(this).show();
            // Posts the trimmed number as the form field "mobile". The step 2 resend uses the same
            // endpoint.
            OkHttpUtils.post().url(NetworkConfig.GET_BACK_PASSWORD_GET_VERIFICATION_CODE).tag(this).
                    addParams("mobile", binding.mobile.getText().toString().trim()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingDialogUtils.getInstance(GetBackPasswordStep1Activity.this).cancel();
                    toastShort("获取验证码失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        LogUtils.i(response);
                        LoadingDialogUtils.getInstance(GetBackPasswordStep1Activity.this).cancel();
                        ApiUserReturn apiUserReturn = new Gson().fromJson(response, ApiUserReturn.class);
                        if (apiUserReturn.getCode() == SystemDefinition.SUCCESS) {
                            // The key "mobile" matches what step 2 reads with
                            // getIntent().getStringExtra. The field is cleared after step 2
                            // starts, so coming back shows an empty box.
                            Bundle bundle = new Bundle();
                            bundle.putString("mobile", binding.mobile.getText().toString().trim());
                            setBundle(bundle);
                            goToActivity(GetBackPasswordStep2Activity.class);
                            binding.mobile.setText("");
                        } else {
                            // The server's message is shown and the user stays on this step to
                            // correct the number.
                            toastShort(apiUserReturn.getMessage());
                        }
                    } catch (Exception e) {
                        // A response that cannot be parsed gets the same toast as a network
                        // failure.
                        e.printStackTrace();
                        toastShort("获取验证码失败");
                    }
                }
            });
        }
    }


    public class ClickEvent {
        public void handleClick(View view) {
            switch (view.getId()) {
                // Only the next-step button is handled; other views routed here do nothing.
                case R.id.getBackPwdNextStep:
                    getVerificationCode();
                    break;
                default:
                    break;
            }
        }
    }
}
