/*
 * Sets the layout and wires the navigation bar's back control to finish this activity; nothing
 * else runs here.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;

import com.qualara.gamebox.R;
import com.qualara.gamebox.view.Navigation;

/**
 * The game transfer (转游) screen. Nothing in the app tells what it lists or which request fills
 * it, so it shows its title bar over the empty view.
 */
public class Activity_flzy extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which returns null without it.
        setContentView(R.layout.activity_flzy);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
    }
}
