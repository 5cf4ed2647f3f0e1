// Stand-in for the BGARefreshLayout library's BGANormalRefreshViewHolder (cn.bingoogolapple.refreshlayout), written from this app's callers.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
