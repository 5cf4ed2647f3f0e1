/*
 * Shows the feedback layout through data binding and sets an OnclickEvent instance as its click
 * handler. The screen keeps no other state and makes no requests.
 */
package com.norbelix.hsite.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norbelix.hsite.R;
import com.norbelix.hsite.databinding.ActivityFeedbackBinding;

public class FeedbackActivity extends BaseActivity {
    private ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setClickEvent(new OnclickEvent());
    }

    public class OnclickEvent {
        public void handleClick(View view) {
        }
    }
}
