/*
 * Shows the web page whose address arrives in the "url" extra, and opens any link followed from
 * that page in the same WebView.
 */
package com.norbelix.hsite.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbelix.hsite.R;
import com.norbelix.hsite.databinding.ActivityServiceItemDetailBinding;

public class ServiceItemsDetailActivity extends BaseActivity {
    private ActivityServiceItemDetailBinding binding;
    /**
     * Holds an empty string until onCreate reads the extra, and the page is loaded once at that
     * point.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_item_detail);
        url = getIntent().getStringExtra("url");
        binding.serviceItemsDetail.setWebViewClient(new webViewClient());
        binding.serviceItemsDetail.loadUrl(url);
    }

    /**
     * Every link is loaded in the current view whatever its scheme, because
     * shouldOverrideUrlLoading never returns false.
     */
    class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url); // 使用当前WebView处理跳转
            return true; //true表示此事件在此处被处理
        }
    }
}
