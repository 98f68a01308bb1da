/*
 * Parses the data extra as JSON, puts its b and c fields into two text views, and wires the back
 * control to finish the activity.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.view.Navigation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the answer to a purchase of treasure codes, which CoinBuyDialog passes whole as the "data"
 * extra: the server's message ("b") and what it bought ("c").
 */
public class CoinBuyAnswerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_buy_answer);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        try {
            // Text that is not a JSON object throws JSONException, caught below, and both texts
            // stay as the layout set them. optString returns an empty string for a missing key.
            JSONObject data = new JSONObject(getIntent().getStringExtra("data"));
            ((TextView) findViewById(R.id.tv_message)).setText(data.optString("b"));
            ((TextView) findViewById(R.id.tv_content)).setText(data.optString("c"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
