/*
 * Changes the user's password. The old password, the new one and a repeat of it are checked
 * locally, then sent in one POST request while a loading dialog is shown. A success response shows
 * a toast and closes the screen. Any other server code shows the server's message, and a
 * not-logged-in code also sends the user to the login screen and clears the stored session.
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
import com.norbelix.hsite.databinding.ActivityChangePasswordBinding;
import com.norbelix.hsite.domain.ApiUserReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.LogUtils;
import com.norbelix.hsite.util.SharedPreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangePasswordActivity extends BaseActivity {
    private ActivityChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        binding.setClickEvent(new ClickEvent());
    }

    public class ClickEvent {
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.confirm:
                    submit();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each field is trimmed first, so a value made only of spaces counts as empty. The checks run
     * in order and the first failure shows its toast, for example "abc" against "abd" stops at the
     * mismatch check.
     */
    private void submit() {
        String oldPassword = binding.oldPassword.getText().toString().trim();
        String newPassword = binding.newPassword.getText().toString().trim();
        String confirmPassword = binding.confirmNewPassword.getText().toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            toastShort("原密码不能为空");
        } else if (TextUtils.isEmpty(newPassword)) {
            toastShort("新密码不能为空");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            toastShort("请再次输入新密码");
        } else if (!newPassword.equals(confirmPassword)) {
            toastShort("两次输入的密码不一致，请重新输入");
        } else {
            LoadingDialogUtils.getInstance(ChangePasswordActivity.this).show();

            // The old password is sent as "password", and the new one as "newPassword" taken from
            // the confirm field. The mismatch check above guarantees it equals the new-password
            // field at this point.
            OkHttpUtils
                    .post()
                    .tag(this)
                    .url(NetworkConfig.MODIFY_PASSWORD)
                    .headers(CommonUtils.headerMap())
                    .addParams("password", oldPassword)
                    .addParams("newPassword", confirmPassword)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The dialog shown before the request is cancelled on both the error
                            // and the response path.
                            LoadingDialogUtils.getInstance(ChangePasswordActivity.this).cancel();
                            toastShort("修改密码失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The dialog is cancelled before parsing, so it closes even if the
                                // response cannot be parsed.
                                LoadingDialogUtils.getInstance(ChangePasswordActivity.this).cancel();
                                LogUtils.i(response);
                                ApiUserReturn userReturn = new Gson().fromJson(response, ApiUserReturn.class);
                                // Only SUCCESS closes the screen. Any other code keeps the form
                                // open with the server's message shown.
                                if (userReturn.getCode() == SystemDefinition.SUCCESS) {
                                    toastShort("密码修改成功");
                                    finish();
                                } else {
                                    toastShort(userReturn.getMessage());
                                    // A lost session sends the user to LoginActivity and clears
                                    // the stored user id and login status.
                                    if (userReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN) {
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
    }

}
