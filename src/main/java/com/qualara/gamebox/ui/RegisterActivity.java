/*
 * Container screen that places a RegisterFragment in R.id.body under a navigation bar whose back
 * control finishes it. All form logic lives in the fragment.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;

import com.qualara.gamebox.R;
import com.qualara.gamebox.fragment.RegisterFragment;
import com.qualara.gamebox.view.Navigation;

/**
 * Hosts the register form under a title bar; the form sets result 200 and closes this screen once
 * the new account is logged in.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        // replace leaves exactly one form fragment in the body.
        getSupportFragmentManager().beginTransaction().replace(R.id.body, new RegisterFragment()).commit();
    }
}
