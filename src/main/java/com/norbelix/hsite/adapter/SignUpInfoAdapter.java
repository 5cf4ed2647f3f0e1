/*
 * Lists SignUpInfo entries in a RecyclerView, one data-bound row per entry, in the order of the
 * list it is given. Each row gets its entry through the binding, plus a name label built in code.
 * A delete tap reports the row's position to the ClickListener set through setListener. setData
 * swaps in a new list by reference and redraws all rows.
 */
package com.norbelix.hsite.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbelix.hsite.R;
import com.norbelix.hsite.bean.SignUpInfo;
import com.norbelix.hsite.databinding.ContentSignUpInfoItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SignUpInfoAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes the caller makes to the list show up after the next notify.
     */
    private List<SignUpInfo> signUpInfoList = new ArrayList<>();
    private Context context;
    private ClickListener listener;

    public interface ClickListener {

        void deleteSignUpInfo(int position);
    }

    public SignUpInfoAdapter(Context context, List<SignUpInfo> signUpInfoList) {
        this.context = context;
        this.signUpInfoList = signUpInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.content_sign_up_info_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(viewDataBinding.getRoot());
        myViewHolder.setBinding(viewDataBinding);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ContentSignUpInfoItemBinding binding = (ContentSignUpInfoItemBinding) myViewHolder.getBinding();
        binding.setSignUpInfo(signUpInfoList.get(position));
        // The label is the name followed by a gender mark in parentheses. Gender 1 gives 女 and any
        // other value gives 男, so for name A with gender 0 the text is A(男).
        binding.signUpName.setText(signUpInfoList.get(position).getName() + "(" + (signUpInfoList.get(position).getGender() == 1 ? "女" : "男") + ")");
        binding.signUpDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound. A row not yet rebound
                // after the list changes still reports its old position.
                listener.deleteSignUpInfo(position);
            }
        });
        binding.executePendingBindings();
    }
    @Override
    public int getItemCount() {
        return signUpInfoList.size();
    }

    /**
     * Replaces the list reference and redraws every row, which also refreshes the positions
     * captured for delete taps.
     */
    public void setData(List<SignUpInfo> data) {
        signUpInfoList = data;
        notifyDataSetChanged();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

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
}
