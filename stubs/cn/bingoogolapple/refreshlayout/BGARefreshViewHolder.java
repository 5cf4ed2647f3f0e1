// Stand-in for the BGARefreshLayout library's BGARefreshViewHolder (cn.bingoogolapple.refreshlayout), written from this app's callers.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

/** Only its constructor is called; BGARefreshLayout draws nothing with it. */
public abstract class BGARefreshViewHolder {
    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
    }
}
