/*
 * Launches and hosts an in-app WebView for a game page. startself packs the title and the open URL
 * into an intent. onCreate sets the title bar and loads that URL once KotlinKt.buildWebView has
 * prepared the view.
 */
package com.qualara.gamebox.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.base.KotlinKt;
import com.qualara.gamebox.ui.BaseActivity;
import com.qualara.gamebox.view.Navigation;

/**
 * Plays an H5 game: its page opens inside the app under a title bar with the game's name.
 */
public class H5WebActivity extends BaseActivity {

    /**
     * openurl is the address that opens the game and the one loaded; weburl, the game's web
     * address, is not needed to play.
     */
    public static void startself(Context context, String title, String weburl, String openurl) {
        // Only title and openurl travel in the intent; weburl is accepted but never put into it.
        Intent intent = new Intent(context, H5WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("openurl", openurl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses MessageDetailsActivity's layout, so the same navigation and webview ids are
        // found.
        setContentView(R.layout.activity_message_details);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        // There is no fallback title here; a missing extra is passed to setTitle as null.
        navigation.setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        KotlinKt.buildWebView(webView);
        webView.loadUrl(getIntent().getStringExtra("openurl"));
    }
}
