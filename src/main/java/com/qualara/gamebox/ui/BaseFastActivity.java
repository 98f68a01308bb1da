/*
 * onCreate sets the content from getLayoutId() and then calls initView(), so views can be looked
 * up there. The glide helper loads a URL with the given options into an ImageView tied to this
 * activity's lifecycle.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A screen that sets its layout and builds its views in initView(), both while being created.
 */
public abstract class BaseFastActivity extends BaseActivity {

    protected ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void glide(String url, ImageView imageView, RequestOptions options) {
        Glide.with(this).load(url).apply(options).into(imageView);
    }

    protected void Log(String msg) {
        // Writes at debug level under the BaseActivity tag; a null message prints as "null".
        Log.d(TAG, String.valueOf(msg));
    }
}
