/*
 * Countdown that locks a verification-code button while it runs and decides afterwards whether the
 * button may be pressed again. A caller must set the button before start(), because onTick and
 * onFinish use it without a null check; the phone field is optional. Each tick disables the button
 * and shows the whole seconds left. On finish the button is enabled only when the phone field
 * holds exactly 11 characters that CommonUtils.isMobileNO accepts.
 */
package com.norbelix.hsite.util;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import com.norbelix.hsite.R;

/**
 * 验证码发送倒计时处理类
 */
public class CountDownTimerUtils extends CountDownTimer {

    private Button button;
    private EditText number;

    public Button getButton() {
        return button;
    }

    public void setButton(Button button) {
        this.button = button;
    }

    public EditText getNumber() {
        return number;
    }

    public void setNumber(EditText number) {
        this.number = number;
    }

    /**
     * @param millisInFuture 验证码发送间隔，单位毫秒
     * @param countDownInterval 间隔
     */
    public CountDownTimerUtils(long millisInFuture,long countDownInterval) {
        super(millisInFuture,countDownInterval);
    }

    //在倒计时中显示
    @Override
    public void onTick(long millisUntilFinished) {
        button.setBackgroundResource(R.drawable.submit_button_disable);
        button.setEnabled(false);
        button.setTextSize(13);
        // Integer division truncates, so 59,500 ms left shows as 59 seconds.
        button.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
    }

    //倒计时完成后调用
    @Override
    public void onFinish() {
        if (number != null) {
            // The length test uses the untrimmed text, so a number with surrounding spaces fails
            // here even though the trimmed text is what gets validated below.
            if (number.getText().toString().length() == 11) {
                if (CommonUtils.isMobileNO(number.getText().toString().trim())){
                    button.setEnabled(true);
                    button.setBackgroundResource(R.drawable.submit_button_selector);
                }else{
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.submit_button_disable);
                }
            } else {
                button.setEnabled(false);
                button.setBackgroundResource(R.drawable.submit_button_disable);
            }
        } else {
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.submit_button_disable);
        }
        // The label is reset in every branch, whether the button ends enabled or not.
        button.setText("获取验证码");
        button.invalidate();
    }
}
