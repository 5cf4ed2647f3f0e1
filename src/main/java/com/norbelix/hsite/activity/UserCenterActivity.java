/*
 * Shows the user center menu: a greeting with the stored user name, links to the profile, password
 * and exam information screens, and a logout action. The layout's click handlers call
 * ClickEvent.handleClick, which picks the target screen by view id, and logout asks for
 * confirmation before it clears the stored login state.
 */
package com.norbelix.hsite.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.norbelix.hsite.HSiteApplication;
import com.norbelix.hsite.R;
import com.norbelix.hsite.databinding.ActivityUserCenterBinding;
import com.norbelix.hsite.util.SharedPreferenceUtils;

public class UserCenterActivity extends BaseActivity {

    /**
     * Binding for activity_user_center; onCreate sets it before initView reads its welcome view.
     */
    private ActivityUserCenterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_center);
        // This must be set before any tap, since the layout routes its clicks through this object.
        binding.setClickEvent(new ClickEvent());

        initView();
    }

    private void initView() {
        // The greeting is replaced only when a non-empty user name is stored; otherwise the
        // layout's own text stays.
        if (!"".equals(SharedPreferenceUtils.getInstance().getString("userName"))){
            binding.welcome.setText("欢迎您，" + SharedPreferenceUtils.getInstance().getString("userName"));
        }
    }

    public class ClickEvent{
        public void handleClick(View view){
            switch (view.getId()){
                case R.id.gotoUserInfo:
                    goToActivity(UserInformationActivity.class);
                    break;
                case R.id.gotoChangePwd:
                    goToActivity(ChangePasswordActivity.class);
                    break;
                case R.id.gotoExamInfo:
                    goToActivity(ExamInformationActivity.class);
                    break;
                case R.id.logout:
                    AlertDialog.Builder builder = new AlertDialog.Builder(UserCenterActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("确认退出登录吗？");
                    // A null listener means Cancel just closes the dialog and changes nothing.
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The login flag and user id are reset first, then
                            // closeActivityExceptMain is called; nothing here opens a login
                            // screen.
                            SharedPreferenceUtils.getInstance().putLoginStatus(false);
                            SharedPreferenceUtils.getInstance().putUserId("");
                            HSiteApplication.closeActivityExceptMain();
                        }
                    });
                    builder.show();
                    break;
            }
        }
    }
}
