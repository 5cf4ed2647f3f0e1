/*
 * Lets the user enter a sign-up entry (name, gender, mobile, ID card number) and hands it back to
 * the activity that started this one. Gender is picked from a two-option dialog that writes its
 * choice into the gender field. Confirming runs the checks in a fixed order and stops at the first
 * failure with a toast. Only when every check passes is a SignUpInfo packed into the result intent
 * and the screen finished.
 */
package com.norbelix.hsite.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.norbelix.hsite.R;
import com.norbelix.hsite.bean.SignUpInfo;
import com.norbelix.hsite.config.Constant;
import com.norbelix.hsite.databinding.ActivityAddSignUpInfoBinding;
import com.norbelix.hsite.util.CommonUtils;

public class AddSignUpInfoActivity extends BaseActivity {
    private ActivityAddSignUpInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_sign_up_info);

        binding.setClickEvent(new ClickEvent());
    }

    /**
     * Bound into the layout through setClickEvent in onCreate. It routes taps by view id, and any
     * id not listed here is ignored.
     */
    public class ClickEvent {
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.chooseGender:
                    chooseGender();
                    break;
                case R.id.addSignUpInfoConfirm:
                    addSignUpInfo();
                    break;
                default:
                    break;
            }
        }
    }

    public void chooseGender() {
        // The current text chooses which option starts out checked: "女" opens with index 1, and an
        // empty field or any other text opens with index 0.
        int index = 0;
        if ("女".equals(binding.gender.getText().toString().trim()))
            index = 1;
        new AlertDialog.Builder(AddSignUpInfoActivity.this)
                .setTitle("性别")
                .setSingleChoiceItems(new String[]{"男", "女",}, index,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog closes on every pick. Index 0 writes "男" and index 1
                                // writes "女", so the field only ever holds one of the two option
                                // labels.
                                dialog.dismiss();
                                if (which == 0)
                                    binding.gender.setText("男");
                                else
                                    binding.gender.setText("女");
                            }
                        })
                .show();
    }

    private void addSignUpInfo() {
        // Each field is trimmed before it is checked, so input made only of spaces counts as
        // empty. For example, a valid name with an empty gender stops at the second check, and the
        // phone and ID card are not examined.
        if (TextUtils.isEmpty(binding.signUpInfoName.getText().toString().trim())) {
            toastShort("请输入姓名");
        } else if (TextUtils.isEmpty(binding.gender.getText().toString().trim())) {
            toastShort("请选择性别");
        } else if (TextUtils.isEmpty(binding.signUpInfoMobile.getText().toString().trim())) {
            toastShort("请输入手机号");
        } else if (!CommonUtils.isMobileNO(binding.signUpInfoMobile.getText().toString().trim())) {
            toastShort("请输入正确的手机号");
        } else if (TextUtils.isEmpty(binding.signUpInfoIdCard.getText().toString().trim())) {
            toastShort("请输入身份证号");
        } else if (!CommonUtils.isIDCard(binding.signUpInfoIdCard.getText().toString().trim())) {
            toastShort("请输入正确的身份证号");
        } else {
            // Gender is passed to SignUpInfo as an int, with 0 as the starting value.
            int gender = 0;
            if (binding.gender.getText().equals("女"))
                gender = 1;
            // The constructor takes name, then ID card, then mobile, then gender, so the ID card
            // comes before the mobile here.
            SignUpInfo signUpInfo = new SignUpInfo(binding.signUpInfoName.getText().toString().trim(),
                    binding.signUpInfoIdCard.getText().toString().trim(), binding.signUpInfoMobile.getText().toString().trim(), gender);

            Intent intent = new Intent();
            intent.putExtra("signUpInfo", signUpInfo);
            // The caller reads this result by its result code and gets the entry back from the
            // "signUpInfo" extra.
            setResult(Constant.ADD_SIGN_UP_INFO_RESULT_CODE, intent);
            finish();
        }
    }
}
