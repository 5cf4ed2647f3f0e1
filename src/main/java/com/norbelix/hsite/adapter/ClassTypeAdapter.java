/*
 * Fills a RecyclerView with class offerings from a list of ClassInfo, one data-bound row per item.
 * Each row shows name, description, price, a deposit taken from HSiteApplication.deposit that is
 * the same on every row, and an image fetched from the server's base address plus the item's
 * relative path. A tap reports the row position to the ClickListener, and setData swaps in a new
 * list and redraws every row.
 */
package com.norbelix.hsite.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbelix.hsite.HSiteApplication;
import com.norbelix.hsite.R;
import com.norbelix.hsite.bean.ClassInfo;
import com.norbelix.hsite.config.NetworkConfig;
import com.norbelix.hsite.databinding.ContentClassTypeItemBinding;
import com.norbelix.hsite.util.GlideUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ClassTypeAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<ClassInfo> classInfoList = new ArrayList<>();
    private ClickListener listener;

    public ClassTypeAdapter(Context context, List<ClassInfo> classInfoList) {
        this.context = context;
        this.classInfoList = classInfoList;
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the row's binding so onBindViewHolder can fill views without looking them up again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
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
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.content_class_type_item, parent, false);
        MyViewHolder holder = new MyViewHolder(binding.getRoot());
        holder.setBinding(binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        final ClassInfo classInfo = classInfoList.get(position);
        MyViewHolder holder = (MyViewHolder)viewHolder;
        ContentClassTypeItemBinding binding = (ContentClassTypeItemBinding)holder.getBinding();
        binding.className.setText(classInfo.getClassName());
        binding.classContent.setText(classInfo.getClassContent());
        // Rounded half-up to two decimals, so 12.125 shows as 12.13 and 99.5 as 99.50.
        binding.classPrice.setText(""+ new BigDecimal(classInfo.getClassPrice()).setScale(2,BigDecimal.ROUND_HALF_UP));
        binding.classDeposit.setText("定金￥"+ new BigDecimal(HSiteApplication.deposit).setScale(2,BigDecimal.ROUND_HALF_UP));
        GlideUtils.load(context, NetworkConfig.BASE_IP_ADDRESS + classInfo.getClassImageUrl(), binding.classImage);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; a listener must be set before rows
                // are tapped.
                listener.itemClick(position);
            }
        });

        // Applies the bound values now rather than on the next frame, so a reused row does not
        // briefly show the old item.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return classInfoList.size();
    }

    public void setData(List<ClassInfo> data) {
        // Keeps the given list itself rather than a copy; notifyDataSetChanged rebinds all rows.
        classInfoList = data;
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void itemClick(int position);
    }
}
