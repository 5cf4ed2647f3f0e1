/*
 * Shows groups of OrderInfo as rows of a RecyclerView, one row per map entry, each row holding a
 * nested vertical list driven by an ExamInfoAdapter. The map's values are copied into
 * childOrderList in key-iteration order, so row positions follow the LinkedHashMap's insertion
 * order, and setData rebuilds that list before redrawing. While a row is bound, its pay section is
 * shown when any order in its group has the unpaid status. Pay and cancel taps all go to the one
 * ClickListener set through setClickListener, which must be set before any tap.
 */
package com.norbelix.hsite.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbelix.hsite.R;
import com.norbelix.hsite.bean.OrderInfo;
import com.norbelix.hsite.config.OrderStatus;
import com.norbelix.hsite.databinding.ContentExamInfoParentItemBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ExamParentInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Rows are read only from childOrderList, so the map's contents matter only when that list is
     * built or rebuilt.
     */
    private LinkedHashMap<Long, List<OrderInfo>> orderInfoMap = new LinkedHashMap<>();
    /**
     * Maps row index to order group: entry n is the value of the n-th key the map yields.
     */
    private List<List<OrderInfo>> childOrderList = new ArrayList<>();
    /**
     * Replaced on every bind, so it refers only to the nested adapter of the most recently bound
     * row.
     */
    private ExamInfoAdapter childAdapter;
    private ClickListener listener;
    /**
     * Scratch flag for a single bind: set while scanning one group, then reset to false right
     * after use.
     */
    private boolean isNeedPay = false;

    public interface ClickListener {

        void cancelOrder(Long orderId);

        void goToPay(Long fOrderId);
    }

    public ExamParentInfoAdapter(Context context, LinkedHashMap<Long, List<OrderInfo>> orderInfoMap) {
        this.context = context;
        this.orderInfoMap = orderInfoMap;
        for (Long key : orderInfoMap.keySet()) {
            childOrderList.add(orderInfoMap.get(key));
        }
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.content_exam_info_parent_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(viewDataBinding.getRoot());
        myViewHolder.setBinding(viewDataBinding);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            final ContentExamInfoParentItemBinding binding = (ContentExamInfoParentItemBinding) myViewHolder.getBinding();
            final List<OrderInfo> orderInfos = childOrderList.get(position);
            //判断是否有待支付订单
            for (OrderInfo orderInfo : orderInfos) {
                if (orderInfo.getOrderStatus() == OrderStatus.ORDER_STATUS_PAY_NO) {
                    isNeedPay = true;
                    break;
                }
            }
            if (isNeedPay) {
                binding.payContent.setVisibility(View.VISIBLE);
                binding.bottomLine.setVisibility(View.VISIBLE);
            } else {
                binding.payContent.setVisibility(View.GONE);
                binding.bottomLine.setVisibility(View.GONE);
            }
            // Without this reset, a row with an unpaid order would leave the flag true, and the
            // next row bound would show its pay section too.
            isNeedPay = false;
            binding.goToPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole group is paid through the first order's fOrderId, so a group is
                    // expected to hold at least one order.
                    listener.goToPay(orderInfos.get(0).getfOrderId());
                }
            });
            // Each bind builds a fresh nested adapter over this row's orders. Its cancel taps are
            // relayed to this adapter's listener with the order id unchanged.
            childAdapter = new ExamInfoAdapter(context, orderInfos);
            childAdapter.setClickListener(new ExamInfoAdapter.ClickListener() {
                @Override
                public void cancelOrder(Long orderId) {
                    listener.cancelOrder(orderId);
                }
            });
            binding.childOrderList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.childOrderList.setAdapter(childAdapter);
            // Applies the binding's pending changes now, so the row has its final state when this
            // method returns.
            binding.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return childOrderList.size();
    }

    /**
     * Takes the new map by reference, refills the row list in its key order and redraws every row.
     * An empty map leaves zero rows.
     */
    public void setData(LinkedHashMap<Long, List<OrderInfo>> data) {
        orderInfoMap = data;
        childOrderList.clear();
        for (Long key : orderInfoMap.keySet()) {
            childOrderList.add(orderInfoMap.get(key));
        }
        notifyDataSetChanged();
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
}
