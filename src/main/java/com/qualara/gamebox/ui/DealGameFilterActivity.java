/*
 * Lets the user search games by name and hands the tapped game's name back to the page that
 * started it. A tap on the search label hides the keyboard and reads the text field. If the field
 * is not empty, the game list is requested, and the callback fills the shared filterAdapter.
 * Tapping an item puts "gameName" into the launching intent, sets RESULT_CODE and finishes.
 * initObject must run before initViews, because initViews gives the RecyclerView to filterAdapter.
 */
package com.qualara.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.FilterAdapter;
import com.qualara.gamebox.domain.FilterGameBean;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * @description 交易筛选游戏页面
 */
public class DealGameFilterActivity extends BaseActivity implements View.OnClickListener {

    public static final int REQUEST_CODE = 1;
    /**
     * Result code sent with the chosen name; the caller finds the name in the "gameName" extra.
     */
    public static final int RESULT_CODE = 2;
    private EditText editSearch;
    private TextView searchView;
    private RecyclerView recyclerView;
    private FilterAdapter filterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_game_filter);
        APPUtil.settoolbar(getWindow(), this);
        initObject();
        initViews();
    }

    private void initObject() {
        // Starts with no data; rows appear only after a successful search sets the list.
        filterAdapter = new FilterAdapter(R.layout.game_item, null);
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            //获取点击的游戏名称并返回给调用页面
            Intent intent = getIntent();
            // Reuses the launching intent as the result, so any extras it carried go back along
            // with gameName.
            intent.putExtra("gameName", filterAdapter.getItem(position).getGamename());
            setResult(RESULT_CODE, intent);
            this.finish();
        });
    }

    private void initViews() {
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        editSearch = findViewById(R.id.edit_search_game_name);
        searchView = findViewById(R.id.search_text);
        searchView.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_filter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(filterAdapter);
    }

    private void searchViewOnClickImpl() {
        String gameName = editSearch.getText().toString();
        // An empty field never reaches the network, but a single space still does, because isEmpty
        // checks only the length.
        if (!TextUtils.isEmpty(gameName)) {
            searchGame(gameName);
        } else {
            Toast.makeText(this, "请输入游戏名", Toast.LENGTH_SHORT).show();
        }
    }

    private void searchGame(String s) {
        NetWork.getInstance().requestGameList(s, new OkHttpClientManager.ResultCallback<FilterGameBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request is only logged; the list keeps its previous results.
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(FilterGameBean response) {
                // Only an A value of "1" is handled as success; any other value shows B's text as
                // a toast instead of touching the list.
                if (response.getA().equals("1")) {
                    if (response.getC().size() == 0)
                        Toast.makeText(DealGameFilterActivity.this, "没有搜索到你想要的游戏", Toast.LENGTH_SHORT).show();
                    // Called even for an empty list, so a search with no matches also clears the
                    // earlier results.
                    filterAdapter.setNewInstance(response.getC());
                } else {
                    Toast.makeText(DealGameFilterActivity.this, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click handled here, before the view id is checked.
        InputMethodManager InputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (InputMethodManager != null) {
            //关闭键盘（在搜索的时候）
            InputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (v.getId() == R.id.search_text) {
            searchViewOnClickImpl();
        }
    }
}
