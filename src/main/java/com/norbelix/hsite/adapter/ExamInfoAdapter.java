/*
 * Lists the user's orders in a RecyclerView, one data-bound row each, showing id, class and real
 * name, pay time, status and exam information. Tapping a row requests that order's full details
 * from ORDER_DETAIL and, on success, opens OrderDetailActivity with the result; a not-logged-in
 * reply clears the stored session and opens LoginActivity instead. The cancel button appears only
 * on unpaid orders and hands the order id to the ClickListener. setData replaces the list and
 * rebinds every row.
 */
package com.norbelix.hsite.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.norbelix.hsite.R;
import com.norbelix.hsite.activity.LoginActivity;
import com.norbelix.hsite.activity.OrderDetailActivity;
import com.norbelix.hsite.bean.OrderInfo;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.config.OrderStatus;
import com.norbelix.hsite.config.SystemDefinition;
import com.norbelix.hsite.databinding.ContentExamInfoItemBinding;
import com.norbelix.hsite.domain.ApiOrderReturn;
import com.norbelix.hsite.util.CommonUtils;
import com.norbelix.hsite.util.LoadingDialogUtils;
import com.norbelix.hsite.util.LogUtils;
import com.norbelix.hsite.util.SharedPreferenceUtils;
import com.norbelix.hsite.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExamInfoAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Holds whichever row was bound last, not a selection; the click handlers look up the list by
     * position instead of reading this field.
     */
    private OrderInfo orderInfo;
    private List<OrderInfo> orderInfoList = new ArrayList<>();
    private ClickListener listener;

    public ExamInfoAdapter(Context context, List<OrderInfo> orderInfoList) {
        this.context = context;
        this.orderInfoList = orderInfoList;

    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.content_exam_info_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(binding.getRoot());
        myViewHolder.setBinding(binding);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder)holder;
        ContentExamInfoItemBinding binding = (ContentExamInfoItemBinding)viewHolder.getBinding();

        // Any exception while binding, such as a missing class, is only printed, and the views set
        // so far keep their values.
        try {
            orderInfo = orderInfoList.get(position);
            binding.orderId.setText(""+orderInfo.getOrderId());
            // Class name and real name are joined by a full-width space.
            binding.classTypeRealName.setText(orderInfo.getClassInfo().getClassName() + "　" +orderInfo.getOrderRealName());
            // Status 300 or -301 hides the book-time row. Other statuses show the pay time there,
            // also on a row reused from a hidden one.
            if (orderInfo.getOrderStatus() == OrderStatus.ORDER_STATUS_PAY_NO || orderInfo.getOrderStatus() == OrderStatus.ORDER_CANCEL){
                binding.bookTimeLayout.setVisibility(View.GONE);
            }else {
                binding.bookTimeLayout.setVisibility(View.VISIBLE);
                binding.orderBookTime.setText(orderInfo.getOrderPayTimeStr());
            }
            binding.orderStatus.setText(orderInfo.getOrderStatusStr());
            // Only an unpaid order shows the cancel button; every other status hides it, which
            // also clears it on reused rows.
            binding.cancelOrder.setVisibility(orderInfo.getOrderStatus() == OrderStatus.ORDER_STATUS_PAY_NO? View.VISIBLE:View.GONE);

            binding.childOrderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the list at click time with the position fixed at bind time.
                    getOrderDetail(orderInfoList.get(position).getOrderId());
                }
            });
            binding.cancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before any cancel tap; this adapter only passes the
                    // id on.
                    listener.cancelOrder(orderInfoList.get(position).getOrderId());
                }
            });
            // An empty exam-time string falls back to the exam status text; a non-empty one is
            // placed into the examTimeTip format string.
            if (!"".equals(orderInfo.getOrderExamTimeStr())){
                binding.examTimeTip.setText(String.format(context.getResources().getString(R.string.examTimeTip), orderInfo.getOrderExamTimeStr()));
            }else {
                binding.examTimeTip.setText("考试信息：" + orderInfo.getOrderExamStatusStr());
            }
            binding.executePendingBindings();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取订单详细信息。
     * @param orderId 订单id。
     */
    private void getOrderDetail(Long orderId){
        // Each callback below cancels this dialog, the success path before parsing.
        LoadingDialogUtils.getInstance(context).show();
        OkHttpUtils
                .get()
                .tag(this)
                .url(NetworkConfig.ORDER_DETAIL)
                .addParams("orderId", "" + orderId)
                .headers(CommonUtils.headerMap())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogUtils.getInstance(context).cancel();
                        ToastUtils.toastShort("获取订单详情失败");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LogUtils.i(response);
                            LoadingDialogUtils.getInstance(context).cancel();
                            ApiOrderReturn apiOrderReturn = new Gson().fromJson(response, ApiOrderReturn.class);
                            if (apiOrderReturn.getCode() == SystemDefinition.SUCCESS) {
                                Intent intent = new Intent(context, OrderDetailActivity.class);
                                // The parsed order travels in the Intent under the key orderInfo.
                                intent.putExtra("orderInfo", apiOrderReturn.getResult());
                                context.startActivity(intent);
                            } else {
                                ToastUtils.toastShort(apiOrderReturn.getMessage());
                                // On the not-logged-in code the login screen is opened first, then
                                // the stored user id and login flag are cleared; the list stays
                                // where it is.
                                if (apiOrderReturn.getCode() == SystemDefinition.ERROR_CODE_AUTH_NOT_LOGIN) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    context.startActivity(intent);
                                    SharedPreferenceUtils.getInstance().putUserId("");
                                    SharedPreferenceUtils.getInstance().putLoginStatus(false);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // Unlike a server error code, a reply that cannot be parsed gets the
                            // same failure toast as a network error.
                            ToastUtils.toastShort("获取订单详情失败");
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return orderInfoList.size();
    }

    public void setData(List<OrderInfo> data) {
        // Keeps the given list itself, then rebinds every row.
        this.orderInfoList = data;
        notifyDataSetChanged();
    }

    public interface ClickListener {
        /**
         * Receives the id of the order whose cancel button was tapped.
         */
        void cancelOrder(Long orderId);
    }
}
