/*
 * Screen that places an EventFragment in R.id.body below a navigation bar; the bar's
 * setFinish(this) lets it close the activity.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;

import com.qualara.gamebox.R;
import com.qualara.gamebox.fragment.EventFragment;
import com.qualara.gamebox.view.Navigation;

/**
 * Hosts the tabbed event list under a title bar.
 */
public class EventActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        // This runs on every onCreate, including recreation, and replace leaves only the new
        // fragment in the body container.
        getSupportFragmentManager().beginTransaction().replace(R.id.body, new EventFragment()).commit();
    }
}
