/*
 * Fills the home menu's RecyclerView from a list of ExplainDocument. Each row is inflated through
 * data binding and shows the document name. A tap reports the document and its id to the
 * ClickListener. Each holder keeps its binding, so binding a row reuses it instead of looking
 * views up again. setListener must be called before rows can be tapped, because the click handler
 * calls the listener directly.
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
import com.norbelix.hsite.bean.ExplainDocument;
import com.norbelix.hsite.databinding.ContentMainMenuItemBinding;

import java.util.List;

/**
 * The home screen's horizontal menu: one row per explain document showing its name. A row tap
 * hands the document and its id to ClickListener.
 */
public class MainMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ExplainDocument> explainDocumentList;
    private ClickListener listener;

    public MainMenuAdapter(Context context, List<ExplainDocument> explainDocumentList) {
        this.context = context;
        this.explainDocumentList = explainDocumentList;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Carries the row's binding, which onCreateViewHolder sets right after creating the holder.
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
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's layout params are built for it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.content_main_menu_item, parent, false);
        MyViewHolder holder = new MyViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ExplainDocument explainDocument = explainDocumentList.get(position);
        MyViewHolder holder = (MyViewHolder) viewHolder;
        ContentMainMenuItemBinding binding = (ContentMainMenuItemBinding) holder.getBinding();
        binding.menuName.setText(explainDocument.getExplainDocumentName());
        // A fresh listener is set on each bind, so after recycling the captured document matches
        // the row's current position.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(explainDocument, explainDocument.getExplainDocumentId());
            }
        });
        // Applies pending bindings now rather than on the next frame, so a reused row shows its
        // new data at once.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The list must not be null, whether it comes from the constructor or from setData.
        return explainDocumentList.size();
    }

    /**
     * Swaps the list reference and redraws all rows.
     */
    public void setData(List<ExplainDocument> data) {
        explainDocumentList = data;
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void itemClick(ExplainDocument explainDocument, Long explainDocumentId);
    }
}
