/*
 * Reads two string extras from the launching intent. One sets the navigation bar's title; the
 * other is loaded into a WebView once KotlinKt.buildWebView has set it up.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.base.KotlinKt;
import com.qualara.gamebox.view.Navigation;

/**
 * Shows the page at the "url" extra (an article, event or guide) inside the app, under the "title" extra
 * (详情 when there is none).
 */
public class MessageDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        String title = getIntent().getStringExtra("title");
        // An empty or missing title falls back to the fixed heading, so the bar never shows a
        // blank title.
        navigation.setTitle(TextUtils.isEmpty(title) ? "详情" : title);
        WebView webView = findViewById(R.id.webview);
        // The view is configured before loadUrl, so the first page load already uses these
        // settings.
        KotlinKt.buildWebView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
