package com.cy.ychat.android.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cy.ychat.android.R;
import com.cy.ychat.android.util.HttpUtils;

/**
 * Shows a page: "url" is a server path (Consts) or an absolute link, "title" the title bar text.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initTitleBar(getIntent().getStringExtra("title"));
        WebView wvContent = findViewById(R.id.wv_content);
        wvContent.setWebViewClient(new WebViewClient());
        wvContent.loadUrl(HttpUtils.url(getIntent().getStringExtra("url")));
    }
}
