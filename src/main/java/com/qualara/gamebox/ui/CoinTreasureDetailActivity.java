/*
 * onCreate reads the id, wires the tab listener and the buy button, then loads the details and
 * shows the fragment for the selected tab. getData fills the picture, title and round line only
 * when the reply succeeds; a failure leaves the views as they were. showTab always builds a new
 * fragment and replaces whatever is in body, so both the first display and every reload go through
 * it.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.CoinBuyDialog;
import com.qualara.gamebox.domain.CoinDetalisResult;
import com.qualara.gamebox.fragment.CoinTreasureNowFragment;
import com.qualara.gamebox.fragment.CoinTreeasureHistoryFragment;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * One treasure (int extra "id"): its picture, name and round, who takes part in this round and
 * the past rounds (the two fragments read the same extra), and a button that buys codes for it.
 */
public class CoinTreasureDetailActivity extends BaseActivity {

    /**
     * Told by CoinBuyDialog once codes were bought.
     */
    public interface BuyCallback {
        void succeed();
    }

    private int id;
    private TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_treasure_detail);
        // Gives -1 when the extra is missing; the value is then sent as "-1" to the details
        // request.
        id = getIntent().getIntExtra("id", -1);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        tab = findViewById(R.id.tab);
        // Selecting another tab swaps the fragment in body; reselecting the current tab does
        // nothing.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                showTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        // A purchase reloads the details and the current tab, so the new codes show.
        findViewById(R.id.button).setOnClickListener(v -> new CoinBuyDialog(this, String.valueOf(id), () -> {
            getData();
            showTab();
        }).show());
        getData();
        showTab();
    }

    private void showTab() {
        // Position 0 is the current round; any other position shows the history list.
        Fragment fragment = tab.getSelectedTabPosition() == 0 ? new CoinTreasureNowFragment() : new CoinTreeasureHistoryFragment();
        // replace removes the previous fragment in body, so each call yields a new fragment
        // instance for the tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.body, fragment).commit();
    }

    private void getData() {
        NetWork.getInstance().getCoinDetails(String.valueOf(id), new OkHttpClientManager.ResultCallback<CoinDetalisResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(CoinDetalisResult response) {
                // All three checks must pass, or nothing on screen changes.
                if (response != null && SUCCESS.equals(response.getA()) && response.getC() != null) {
                    // The round line is built from the reply; for example, qishu 12, num 30 and
                    // total 100 give "期号:12    已参与30/100".
                    Glide.with(CoinTreasureDetailActivity.this).load(response.getC().getDetail_pic())
                            .error(R.drawable.ic_placeholder).into((ImageView) findViewById(R.id.image));
                    ((TextView) findViewById(R.id.name)).setText(response.getC().getTitle());
                    ((TextView) findViewById(R.id.sequence)).setText("期号:" + response.getC().getQishu()
                            + "    已参与" + response.getC().getNum() + "/" + response.getC().getTotal());
                }
            }
        });
    }
}
