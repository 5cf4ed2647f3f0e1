/*
 * Shows the payment-complete screen with two buttons. Both set PAY_FINISH_RESULT_CODE, close this
 * screen and close SignUpActivity through HSiteApplication. The information button also opens
 * ExamInformationActivity.
 */
package com.norbelix.hsite.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norbelix.hsite.HSiteApplication;
import com.norbelix.hsite.R;
import com.norbelix.hsite.config.Constant;
import com.norbelix.hsite.databinding.ActivityPayCompleteBinding;

public class PayCompleteActivity extends BaseActivity {
    private ActivityPayCompleteBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_complete);
        binding.setClickEvent(new ClickEvent());
    }

    public class ClickEvent {

        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.signUpFinish://结束
                    setResult(Constant.PAY_FINISH_RESULT_CODE);
                    finish();
                    // Closes the sign-up screen still on the back stack, so going back does not
                    // return to the finished sign-up flow.
                    HSiteApplication.closeActivity(SignUpActivity.class);
                    break;
                case R.id.signUpInfo://所选信息
                    setResult(Constant.PAY_FINISH_RESULT_CODE);
                    finish();
                    HSiteApplication.closeActivity(SignUpActivity.class);
                    goToActivity(ExamInformationActivity.class);
                    break;
            }
        }
    }
}
