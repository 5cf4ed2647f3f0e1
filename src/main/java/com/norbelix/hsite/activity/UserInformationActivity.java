/*
 * Loads the signed-in user's profile from the server, lets the user edit it, and posts the edited
 * profile back. onCreate shows a loading dialog and requests GET_USER_INFO; a successful reply is
 * stored in userInfo and copied into the form. The confirm button validates the form, writes the
 * values into that same userInfo object and sends it as JSON to MODIFY_USER_INFO, so saving
 * depends on the load having succeeded. Gender is picked from a dialog, and a new mobile number
 * comes back from ChangeMobileActivity through onActivityResult. Both requests clear the stored
 * session when the server reports not logged in.
 */
package com.norbelix.hsite.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.norbelix.hsite.R;
import com.norbelix.hsite.bean.User;
import com.norbelix.hsite.config.Constant;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ActivityUserInformationBinding;
import com.norbelix.hsite.domain.ApiUserReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.LogUtils;
import com.norbelix.hsite.util.SharedPreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 用户个人信息Activity。
 */

public class UserInformationActivity extends BaseActivity {
    private ActivityUserInformationBinding binding;
    /**
     * Null until the profile request succeeds. submit edits this object in place and sends all of
     * it, so fields that have no input keep the values the server returned.
     */
    private User userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_information);
        binding.setClickEvent(new ClickEvent());

        initView();
    }

    /**
     * 初始化界面。
     */
    private void initView(){
        // Each callback below cancels this dialog on every path it takes.
        LoadingDialogUtils.getInstance(this).show();
        OkHttpUtils
                .post()
                .tag(this)
                .url(NetworkConfig.GET_USER_INFO)
                .headers(CommonUtils.headerMap())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Without a profile there is nothing to show or edit, so a network failure
                        // closes the screen.
                        LoadingDialogUtils.getInstance(UserInformationActivity.this).cancel();
                        toastShort("获取用户信息失败");
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Cancelled before parsing, so a bad reply that throws below still removes
                        // the dialog.
                        LoadingDialogUtils.getInstance(UserInformationActivity.this).cancel();

                        try {
                            ApiUserReturn apiUserReturn = new Gson().fromJson(response, ApiUserReturn.class);
                            // Any code other than SUCCESS shows the server's message; only the
                            // not-logged-in code also opens LoginActivity, clears the stored user
                            // id and login flag, and closes this screen.
                            if (apiUserReturn.getCode() == SystemDefinition.SUCCESS) {
                                userInfo = apiUserReturn.getResult();
                                setUserInfo(userInfo);
                            } else {
                                toastShort(apiUserReturn.getMessage());
                                if (apiUserReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN) {
                                    goToActivity(LoginActivity.class);
                                    SharedPreferenceUtils.getInstance().putUserId("");
                                    SharedPreferenceUtils.getInstance().putLoginStatus(false);
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed is only printed; if parsing failed,
                            // userInfo stays null and submit refuses to send.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设置用户个人信息。
     * @param userInfo 用户个人信息。
     */
    private void setUserInfo(User userInfo) {
        binding.userName.setText(userInfo.getUserRealName());
        binding.mobile.setText(userInfo.getUserMobile());
        binding.cardNumber.setText(userInfo.getUserIdCard());
        // Gender code 1 shows 女 and every other code shows 男; submit maps the text back the same
        // way.
        binding.gender.setText(userInfo.getUserGender() == 1? "女" : "男");
        binding.email.setText(userInfo.getUserEmail());
    }

    /**
     * 修改用户信息。
     */
    private void submit(){
        // All fields are trimmed; the mobile number is sent as read and is not checked.
        String userName = binding.userName.getText().toString().trim();
        String mobile = binding.mobile.getText().toString().trim();
        String idCard = binding.cardNumber.getText().toString().trim();
        String gender = binding.gender.getText().toString().trim();
        String email = binding.email.getText().toString().trim();


        // Checks run in order and only the first failure is shown: with an empty name and a bad
        // email, the toast asks for the name. Email may be left empty, but a non-empty one must
        // pass CommonUtils.isEmail.
        if (TextUtils.isEmpty(userName)){
            toastShort("请输入姓名");
        }else if (TextUtils.isEmpty(idCard)){
            toastShort("请输入身份证号");
        }else if (TextUtils.isEmpty(gender)){
            toastShort("请选择性别");
        }else if (!TextUtils.isEmpty(email) && !CommonUtils.isEmail(email)){
            toastShort("请输入正确的邮箱地址");
        }else if (userInfo == null){
            // The profile has not loaded, so there is nothing to save the edits into.
            toastShort("获取用户信息失败");
        }else {
            LoadingDialogUtils.getInstance(UserInformationActivity.this).show();
            // The edits go into the loaded object itself, so a failed save still leaves them there
            // for the next attempt.
            userInfo.setUserRealName(userName);
            userInfo.setUserIdCard(idCard);
            userInfo.setUserMobile(mobile);
            // Only the exact text 男 becomes 0; anything else, including 女, becomes 1.
            userInfo.setUserGender(gender.equals("男")? 0 : 1);
            userInfo.setUserEmail(email);

            // Sends the whole user object as a JSON body, with the same header map as the load.
            OkHttpUtils.postString()
                    .tag(this)
                    .url(NetworkConfig.MODIFY_USER_INFO)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(new Gson().toJson(userInfo))
                    .headers(CommonUtils.headerMap())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LoadingDialogUtils.getInstance(UserInformationActivity.this).cancel();
                            toastShort("修改用户信息失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                LogUtils.i(response);
                                LoadingDialogUtils.getInstance(UserInformationActivity.this).cancel();
                                ApiUserReturn userReturn = new Gson().fromJson(response, ApiUserReturn.class);
                                // Success closes the screen; the not-logged-in code clears the
                                // stored session and opens LoginActivity, but this screen is not
                                // finished.
                                if (userReturn.getCode() == SystemDefinition.SUCCESS) {
                                    toastShort("修改用户信息成功");
                                    finish();
                                } else {
                                    toastShort(userReturn.getMessage());
                                    if (userReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN) {
                                        goToActivity(LoginActivity.class);
                                        SharedPreferenceUtils.getInstance().putUserId("");
                                        SharedPreferenceUtils.getInstance().putLoginStatus(false);
                                    }
                                }

                            }catch (Exception e){
                                // Parse errors are only printed; the dialog was already cancelled
                                // above.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 点击事件处理。
     */
    public class ClickEvent {
        /**
         * Dispatches on the tapped view's id; ids not listed are ignored.
         */
        public void handleClick(View view) {
            switch (view.getId()){
                case R.id.confirm:
                    submit();
                    break;
                case R.id.changeMobileLayout:
                    // The new number is delivered to onActivityResult under this request code.
                    goToActivityForResult(ChangeMobileActivity.class, Constant.CHANGE_MOBILE_REQUEST_CODE);
                    break;
                case R.id.chooseGenderLayout:
                    chooseGender();
                    break;
            }
        }
    }

    /**
     * 选择性别。
     */
    public void chooseGender(){
        String[] genders = {"男", "女"};
        String gender = binding.gender.getText().toString().trim();
        // Pre-selects the current choice: only the text 女 selects index 1, so an empty field
        // starts on 男.
        int checkedItem = 0;

        if ("女".equals(gender)){
            checkedItem = 1;
        }else {
            checkedItem = 0;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("性别")
                .setSingleChoiceItems(genders, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking an item closes the dialog at once; index 0 writes 男 and any
                        // other writes 女, matching the order of genders.
                        dialog.dismiss();
                        if (which == 0){
                            binding.gender.setText("男");
                        }else {
                            binding.gender.setText("女");
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; the new number only fills the form and reaches the server when
        // the user confirms.
        if (requestCode == Constant.CHANGE_MOBILE_REQUEST_CODE && resultCode == Constant.CHANGE_MOBILE_RESULT_CODE){
            try {
                binding.mobile.setText(data.getStringExtra("newMobile"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
