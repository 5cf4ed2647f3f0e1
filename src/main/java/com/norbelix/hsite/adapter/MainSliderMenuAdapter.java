/*
 * Fills the drawer's RecyclerView from a list of CompanyExplainDocument. Each row is inflated with
 * content_slider_menu_item, shows the document name, and on tap passes the document and its id to
 * the ClickListener. The holder stores its binding at creation, and onBindViewHolder casts it back
 * to the row's binding type. A listener must be set through setListener before any tap, since
 * onClick uses it unchecked.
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
import com.norbelix.hsite.bean.CompanyExplainDocument;
import com.norbelix.hsite.databinding.ContentSliderMenuItemBinding;

import java.util.List;

/**
 * The drawer's menu: one row per company explain document showing its name. A row tap hands
 * the document and its id to ClickListener.
 */
public class MainSliderMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CompanyExplainDocument> companyExplainDocumentList;
    private ClickListener listener;

    public MainSliderMenuAdapter(Context context, List<CompanyExplainDocument> companyExplainDocumentList) {
        this.context = context;
        this.companyExplainDocumentList = companyExplainDocumentList;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the binding for its row so binding never searches the view tree.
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
        // The row is not attached here; RecyclerView attaches it and uses parent only for layout
        // params.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.content_slider_menu_item, parent, false);
        MyViewHolder holder = new MyViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CompanyExplainDocument companyExplainDocument = companyExplainDocumentList.get(position);
        MyViewHolder holder = (MyViewHolder) viewHolder;
        ContentSliderMenuItemBinding binding = (ContentSliderMenuItemBinding) holder.getBinding();
        // Rows show only the name; the id travels with the click.
        binding.menuName.setText(companyExplainDocument.getExplainDocumentName());
        // Replaced on every bind because a recycled row now stands for a different document.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(companyExplainDocument, companyExplainDocument.getExplainDocumentId());
            }
        });
        // Forces pending bindings through immediately instead of on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so after setData the count follows the new list; a null list is
        // not allowed.
        return companyExplainDocumentList.size();
    }

    /**
     * Swaps the list reference and redraws all rows.
     */
    public void setData(List<CompanyExplainDocument> data) {
        companyExplainDocumentList = data;
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void itemClick(CompanyExplainDocument companyExplainDocument, Long companyDocumentId);
    }
}
