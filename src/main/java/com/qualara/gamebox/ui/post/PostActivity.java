/*
 * Hosts a PostFragment in the ll_post container under a Navigation bar whose back action finishes
 * the activity. The layout is set and the status bar made transparent with light icons before
 * initView looks up views.
 */
package com.qualara.gamebox.ui.post;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.ui.BaseActivity;
import com.qualara.gamebox.view.Navigation;

public class PostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        ImmersionBar.with(this).statusBarColor(R.color.common_transparent).statusBarDarkFont(false).init();

        initView();
    }

    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);

        PostFragment postFragment=new PostFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_post,postFragment).commit();
    }

}
