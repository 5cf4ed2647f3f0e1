/*
 * Collects a new user's details, requests an SMS verification code for the entered mobile number,
 * and posts the registration as JSON. Clicks reach the data-bound ClickEvent, which routes them to
 * chooseGender, getVerificationCode or register. Only a SUCCESS reply to the code request sets
 * isGetVerificationCode, and register will not submit until it is set, so the code must be
 * requested first. On a successful registration, or when the server reports the number as already
 * registered, the activity returns the mobile number to its caller under GOTO_REGISTER_RESULT_CODE
 * and finishes.
 */
package com.norbelix.hsite.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.norbelix.hsite.R;
import com.norbelix.hsite.bean.User;
import com.norbelix.hsite.config.Constant;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ActivityRegisterBinding;
import com.norbelix.hsite.domain.ApiUserReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.CountDownTimerUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class RegisterActivity extends BaseActivity {
    private ActivityRegisterBinding binding;
    /**
     * Only a SUCCESS reply to the code request sets this to true, and nothing in this class sets
     * it back to false.
     */
    private boolean isGetVerificationCode = false;
    /**
     * A new timer is created on each code request. It stays null until the first request, which is
     * why onDestroy checks it before cancelling.
     */
    private CountDownTimerUtils timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setClickEvent and initView run, because both reach the
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        binding.setClickEvent(new ClickEvent());
        initView();
    }

    /**
     * The layout's click binding calls this object. handleClick picks its action by view id, and
     * ids not listed here do nothing.
     */
    public class ClickEvent {
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.chooseGender:
                    chooseGender();
                    break;
                case R.id.getSecurityCode:
                    getVerificationCode();
                    break;
                case R.id.register:
                    register();
                    break;
                case R.id.agreeServiceItems:
                    // Tapping the agree label toggles the checkbox, just as tapping the box would.
                    // register reads the box's state before submitting.
                    binding.registerServiceItems.setChecked(!binding.registerServiceItems.isChecked());
                    break;
                case R.id.readServiceItems:
                    // Passes the terms page address under the "url" extra, which
                    // ServiceItemsDetailActivity reads and loads.
                    goToActivity(new Intent(RegisterActivity.this, ServiceItemsDetailActivity.class).putExtra("url", NetworkConfig.SERVICE_ITEMS));
                    break;
            }
        }
    }

    private void initView() {
        // The code button is enabled only while the mobile field holds exactly 11 characters. For
        // example, typing the 11th digit enables it and deleting one disables it again. The
        // number's format is checked separately by isMobileNO when the button is pressed.
        binding.registerMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11) {
                    binding.getSecurityCode.setBackgroundResource(R.drawable.submit_button_selector);
                    binding.getSecurityCode.setEnabled(true);
                } else {
                    binding.getSecurityCode.setBackgroundResource(R.drawable.submit_button_disable);
                    binding.getSecurityCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void chooseGender() {
        int defaultChoice;

        // Preselects the current choice: index 1 when the field already shows 女, otherwise index
        // 0, which includes an empty field.
        if ("女".equals(binding.registerGender.getText().toString().trim())) {
            defaultChoice = 1;
        } else {
            defaultChoice = 0;
        }
        new AlertDialog.Builder(this)
                .setTitle("性别")
                .setSingleChoiceItems(new String[]{"男", "女"}, defaultChoice, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Index 0 maps to 男 and any other index to 女, following the order of the
                        // items array. register later sends 男 as 0 and anything else as 1.
                        if (which == 0) {
                            binding.registerGender.setText("男");
                        } else {
                            binding.registerGender.setText("女");
                        }
                    }
                })
                .show();
    }

    public void getVerificationCode() {
        if (CommonUtils.isMobileNO(binding.registerMobile.getText().toString().trim())) {
            // The countdown lasts 60000 ms and ticks every 1000 ms, so it runs 60 one-second
            // steps. It is attached to the code button and the mobile field, and it starts before
            // the request is sent.
            timer = new CountDownTimerUtils(60000L, 1000L);
            timer.setButton(binding.getSecurityCode);
            timer.setNumber(binding.registerMobile);
            timer.start();
            // The request is tagged with this activity and sends the trimmed mobile number as the
            // "mobile" form parameter.
            OkHttpUtils.post().tag(this)
                    .url(NetworkConfig.REGISTER_GET_VERIFICATION_CODE)
                    .addParams("mobile", binding.registerMobile.getText().toString().trim())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Sends message 0, which handleMessage handles by cancelling the countdown and
                    // running its finish step, so a network error ends the countdown at once.
                    handler.sendEmptyMessage(0);
                    toastShort("发送验证码失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.i(response);
                    try {
                        // Parsing happens inside the try block, so malformed JSON is only printed
                        // and leaves isGetVerificationCode unchanged.
                        ApiUserReturn apiUserReturn = new Gson().fromJson(response, ApiUserReturn.class);
                        if (apiUserReturn.getCode() == SystemDefinition.SUCCESS) {
                            toastShort("验证码发送成功，请注意查收");
                            isGetVerificationCode = true;
                        } else if (apiUserReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_MOBILE_ALREADY_EXIST) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                            builder.setTitle("提示").setMessage("该手机号已经注册").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.putExtra("mobile", binding.registerMobile.getText().toString().trim());
                                    setResult(Constant.GOTO_REGISTER_RESULT_CODE, intent);
                                    finish();
                                }
                            }).show();
                        } else {
                            // Any other code shows the server's message and leaves
                            // isGetVerificationCode as it was.
                            toastShort(apiUserReturn.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            toastShort("请输入正确的手机号码");
        }
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows its toast and stops the
     * method. For example, with matching passwords but no real name, only the real-name prompt
     * appears. The verification-code flag is checked before the code field, so a user who typed a
     * code without requesting one is still told to request a code first.
     */
    public void register() {
        if (TextUtils.isEmpty(binding.registerMobile.getText().toString().trim())) {
            toastShort("请输入手机号码");
        } else if (!CommonUtils.isMobileNO(binding.registerMobile.getText().toString().trim())) {
            toastShort("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(binding.registerPassword.getText().toString().trim())) {
            toastShort("请输入密码");
        } else if (TextUtils.isEmpty(binding.registerConfirmPassword.getText().toString().trim())) {
            toastShort("请输入确认密码");
        } else if (!binding.registerPassword.getText().toString().trim().equals(binding.registerConfirmPassword.getText().toString().trim())) {
            toastShort("两次输入的密码不一致，请重新输入");
        } else if (TextUtils.isEmpty(binding.registerRealName.getText().toString().trim())) {
            toastShort("请输入真实姓名");
        } else if (TextUtils.isEmpty(binding.registerIdCard.getText().toString().trim())) {
            toastShort("请输入身份证号");
        } else if (!CommonUtils.isIDCard(binding.registerIdCard.getText().toString().trim())) {
            toastShort("请输入正确的身份证号");
        } else if (TextUtils.isEmpty(binding.registerGender.getText().toString().trim())) {
            toastShort("请选择性别");
        } else if (!isGetVerificationCode) {
            toastShort("请先获取验证码");
        } else if (TextUtils.isEmpty(binding.registerSecurityCode.getText().toString().trim())) {
            toastShort("请输入验证码");
        } else if (!binding.registerServiceItems.isChecked()) {
            toastShort("同意服务条款后才能进行下一步操作");
        } else {
            // The loading dialog shown here is cancelled in both callbacks below.
            LoadingDialogUtils.getInstance(RegisterActivity.this).show();
            User user = new User();
            user.setUserMobile(binding.registerMobile.getText().toString().trim());
            // The password is taken from the confirm field. The check above has already made it
            // equal to the password field after trimming.
            user.setUserPassword(binding.registerConfirmPassword.getText().toString().trim());
            user.setUserRealName(binding.registerRealName.getText().toString().trim());
            user.setUserIdCard(binding.registerIdCard.getText().toString().trim());
            // Gender is sent as 0 for 男 and 1 for any other non-empty text. An empty field was
            // rejected earlier in the checks.
            user.setUserGender(binding.registerGender.getText().toString().trim().equals("男") ? 0 : 1);
            user.setUserSecurityCode(binding.registerSecurityCode.getText().toString().trim());
            // Gson serializes the User and posts it as a UTF-8 JSON body.
            OkHttpUtils.postString().url(NetworkConfig.REGISTER)
                    .content(new Gson().toJson(user))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingDialogUtils.getInstance(RegisterActivity.this).cancel();
                    toastShort("注册用户失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        LogUtils.i(response);
                        // The dialog is cancelled before parsing, so it closes even if parsing
                        // throws.
                        LoadingDialogUtils.getInstance(RegisterActivity.this).cancel();
                        ApiUserReturn apiUserReturn = new Gson().fromJson(response, ApiUserReturn.class);
                        if (apiUserReturn.getCode() == SystemDefinition.SUCCESS) {
                            toastLong("注册成功");
                            Intent intent = new Intent();
                            intent.putExtra("mobile", binding.registerMobile.getText().toString().trim());
                            // Uses the same result code and "mobile" extra as the
                            // already-registered path, so the caller gets a result of the same
                            // shape in both cases.
                            setResult(Constant.GOTO_REGISTER_RESULT_CODE, intent);
                            finish();
                        } else {
                            toastShort(apiUserReturn.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        toastShort("注册用户失败");
                    }
                }
            });
        }
    }

    /**
     * Only message 0 is handled here. cancel stops the ticks, and onFinish is called directly so
     * the countdown's end state applies immediately. Every message, including 0, is then passed to
     * the base class.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            timer.cancel();
            timer.onFinish();
        }
        return super.handleMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null when no code was ever requested. Cancelling it stops further ticks after
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
