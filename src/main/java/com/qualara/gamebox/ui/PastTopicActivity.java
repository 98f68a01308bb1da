/*
 * Picker screen that fetches past topics once and shows them in a vertical list. It hands the
 * tapped topic's id back to the caller through setResult, then closes. Until a usable reply
 * arrives, the adapter holds no data and shows the empty layout.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.TopicAdapter;
import com.qualara.gamebox.domain.PastTopicResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * Lists the past topics; picking one returns its id as the "topicId" extra to TopicActivity.
 */
public class PastTopicActivity extends BaseActivity {

    private TopicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_topic);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data; rows appear only when onResponse supplies posts.
        adapter = new TopicAdapter(R.layout.item_past_topic, null);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The caller reads topicId in its result handler. Leaving with back instead keeps
            // Android's default canceled result, so there is no extra.
            setResult(RESULT_OK, new Intent().putExtra("topicId", adapter.getItem(position).getId()));
            finish();
        });
        NetWork.getInstance().getPastTopic(new OkHttpClientManager.ResultCallback<PastTopicResult>() {
            // Failures are ignored, so the empty view simply stays on screen.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(PastTopicResult response) {
                if (response != null) {
                    // setNewInstance replaces the whole list rather than appending; a null
                    // response leaves the list as it was.
                    adapter.setNewInstance(response.getPosts());
                }
            }
        });
    }
}
