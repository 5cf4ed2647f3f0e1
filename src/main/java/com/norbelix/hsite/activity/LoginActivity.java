/*
 * Runs the login screen: it checks the mobile number and password typed by the user, posts them to
 * the login endpoint with the common headers, and on success saves the returned user fields and a
 * logged-in flag in shared preferences before closing. The click handler sends taps either to
 * registration, to password recovery, or to login(). When registration returns the expected result
 * code, onActivityResult fills the mobile field with the number it sends back. A global flag on
 * the application decides whether a successful login also opens MainActivity.
 */
package com.norbelix.hsite.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.norbelix.hsite.HSiteApplication;
import com.norbelix.hsite.R;
import com.norbelix.hsite.config.Constant;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ActivityLoginBinding;
import com.norbelix.hsite.domain.ApiUserReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.SharedPreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * Created in onCreate and read by login() and onActivityResult, so both rely on onCreate
     * having run first.
     */
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The layout's click bindings call OnclickEvent.handleClick, which routes each tap by view
        // id.
        binding.setClickEvent(new OnclickEvent());
        setStatusBarColor();
    }

    /**
     * Registration is started for a result so onActivityResult can prefill the mobile number;
     * password recovery returns nothing.
     */
    public class OnclickEvent {
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.toRegister:
                    goToActivityForResult(RegisterActivity.class, Constant.GOTO_REGISTER_REQUEST_CODE);
                    break;
                case R.id.toForgetPwd:
                    goToActivity(GetBackPasswordStep1Activity.class);
                    break;
                case R.id.login:
                    login();
                    break;
            }
        }
    }

    /**
     * Checks run in a fixed order (empty mobile, then mobile format via CommonUtils.isMobileNO,
     * then empty password), and each failure shows a toast and returns before any request is sent.
     * Both values are trimmed before the check and again before they are sent, so surrounding
     * spaces never reach the server.
     */
    public void login() {
        if (TextUtils.isEmpty(binding.userMobile.getText().toString().trim())) {
            toastShort("请输入用户名");
            return;
        } else if (!CommonUtils.isMobileNO(binding.userMobile.getText().toString().trim())) {
            toastShort("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(binding.userPassword.getText().toString().trim())) {
            toastShort("请输入密码");
            return;
        }

        // The dialog is shown before the request, and both callbacks cancel it.
        LoadingDialogUtils.getInstance(LoginActivity.this).show();
        OkHttpUtils.post().tag(this).url(NetworkConfig.LOGIN).headers(CommonUtils.headerMap())
                .addParams("mobile", binding.userMobile.getText().toString().trim())
                .addParams("password", binding.userPassword.getText().toString().trim()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogUtils.getInstance(LoginActivity.this).cancel();
                        toastShort("登录失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The dialog is cancelled before parsing, so a response that fails to
                            // parse still closes it; that exception is only printed and no toast
                            // is shown.
                            LoadingDialogUtils.getInstance(LoginActivity.this).cancel();
                            ApiUserReturn apiUserReturn = new Gson().fromJson(response, ApiUserReturn.class);
                            // Any code other than SUCCESS shows the server's message and leaves
                            // the user on this screen.
                            if (apiUserReturn.getCode() == SystemDefinition.SUCCESS) {
                                // The numeric id is stored as a string, e.g. 42 becomes "42".
                                SharedPreferenceUtils.getInstance().putUserId(apiUserReturn.getResult().getUserId() + "");
                                SharedPreferenceUtils.getInstance().putString("userName", apiUserReturn.getResult().getUserRealName());
                                SharedPreferenceUtils.getInstance().putString("userIdCard", apiUserReturn.getResult().getUserIdCard());
                                SharedPreferenceUtils.getInstance().putString("userMobile", apiUserReturn.getResult().getUserMobile());
                                SharedPreferenceUtils.getInstance().putInt("userGender", apiUserReturn.getResult().getUserGender());
                                // The login flag is set only after all the user fields are stored.
                                SharedPreferenceUtils.getInstance().putLoginStatus(true);
                                // Opens MainActivity only when the application flag is set;
                                // otherwise the activity just finishes back to its caller. The
                                // flag is set again for the next login.
                                if (HSiteApplication.isJumpToMainActivity) {
                                    goToActivity(MainActivity.class);
                                }
                                HSiteApplication.isJumpToMainActivity = true;
                                // Runs whether or not MainActivity was opened, so this screen is
                                // removed from the back stack after every successful login.
                                finish();
                            } else {
                                toastShort(apiUserReturn.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes are ignored, and only the mobile field is filled; the
        // password is left for the user to type.
        if (requestCode == Constant.GOTO_REGISTER_REQUEST_CODE && resultCode == Constant.GOTO_REGISTER_RESULT_CODE) {
            String mobile = data.getStringExtra("mobile");
            binding.userMobile.setText(mobile);
        }
    }
}
