/*
 * Shows the purchase notice page, opened through startSelf with a plain intent; its only wiring is
 * the navigation bar's back action closing the page.
 */
package com.qualara.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualara.gamebox.R;
import com.qualara.gamebox.view.Navigation;

/**
 * @describe 购买须知的页面
 */
public class DealNoticeActivity extends BaseActivity {

    /**
     * Starts this page from any context, with no extras.
     */
    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, DealNoticeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_notice);
        initViews();
    }

    private void initViews() {
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
    }
}
