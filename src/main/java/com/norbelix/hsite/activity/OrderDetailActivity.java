/*
 * Shows one order's details: the OrderInfo passed in the "orderInfo" extra fills the order and
 * exam status, the deposit (read from HSiteApplication.deposit, which MainActivity sets), the
 * applicant's personal fields and the class's image, name, content and price. If no order is
 * passed, the views keep their layout defaults.
 */
package com.norbelix.hsite.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norbelix.hsite.HSiteApplication;
import com.norbelix.hsite.R;
import com.norbelix.hsite.bean.OrderInfo;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.databinding.ActivityOrderDetailBinding;
import com.norbelix.hsite.util.GlideUtils;

import java.math.BigDecimal;

public class OrderDetailActivity extends BaseActivity {

    private ActivityOrderDetailBinding binding;
    /**
     * Read once in onCreate from the intent extra; if it is null, setData changes nothing.
     */
    private OrderInfo orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        binding.setClickEvent(new ClickEvent());
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        setData();
    }

    private void setData() {
        // Any exception thrown while filling the views, e.g. from a missing class info, stops the
        // remaining fields from being set and is only printed.
        try {
            if (orderInfo != null) {
                binding.orderStatus.setText("报名状态：" + orderInfo.getOrderStatusStr());
                binding.examStatus.setText(orderInfo.getOrderExamStatusStr());
                // Shown with two decimals, e.g. 50.0 becomes "50.00".
                binding.deposit.setText(new BigDecimal(HSiteApplication.deposit).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                // An empty exam time hides both the tip and the gray line; otherwise the time is
                // put into the examTimeTip string resource.
                if (!"".equals(orderInfo.getOrderExamTimeStr())) {
                    binding.examTimeTip.setText(String.format(getResources().getString(R.string.examTimeTip), orderInfo.getOrderExamTimeStr()));
                } else {
                    binding.grayLine.setVisibility(View.GONE);
                    binding.examTimeTip.setVisibility(View.GONE);
                }
                binding.name.setText(orderInfo.getOrderRealName());
                // Only the value 1 selects the first label; every other value shows the second.
                binding.gender.setText(orderInfo.getOrderGender() == 1 ? "女" : "男");
                binding.mobile.setText(orderInfo.getOrderMobile());
                binding.idCard.setText(orderInfo.getOrderIdCard());

                // The image URL is the base address followed by the class's relative image path.
                GlideUtils.load(this, NetworkConfig.BASE_IP_ADDRESS + orderInfo.getClassInfo().getClassImageUrl(), binding.classImage);
                binding.className.setText(orderInfo.getClassInfo().getClassName());
                binding.classContent.setText(orderInfo.getClassInfo().getClassContent());
                // The price is rounded half-up to two decimals before display.
                binding.classPrice.setText(new BigDecimal(orderInfo.getClassInfo().getClassPrice()).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ClickEvent {
        public void handleClick(View view) {
        }
    }
}
