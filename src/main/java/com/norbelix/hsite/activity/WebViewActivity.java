package com.norbelix.hsite.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbelix.hsite.R;
import com.norbelix.hsite.databinding.ActivityWebViewBinding;

/**
 * Shows a document page: the "title" extra in the title bar, the "url" extra in the WebView, whose
 * links stay inside it.
 */
public class WebViewActivity extends BaseActivity {
    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding.myTitleBar.setTitleText(getIntent().getStringExtra("title"));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
