/*
 * Shows a game's comments in a dialog list paged from the server, and lets the user open one
 * comment or write a new one. The constructor loads page 1 and the load-more listener fetches
 * later pages. Each successful response appends to the shared data list, updates the count label
 * and tells the load-more module whether more pages remain. Tapping the input field opens a
 * separate CommentDialog whose text is posted on an AsyncTask, and this dialog is dismissed.
 */
package com.qualara.gamebox.ui.video;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.GameDetailsCommentsAdapter;
import com.qualara.gamebox.dialog.BaseDialogFragment;
import com.qualara.gamebox.dialog.CommentDialog;
import com.qualara.gamebox.domain.CommentsResult;
import com.qualara.gamebox.domain.WriteCommentResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.CommentDetailActivity;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder>
        implements View.OnClickListener {

    private GameDetailsCommentsAdapter adapter;
    /**
     * The backing list is shared with the adapter; responses append to it and item clicks index
     * into it.
     */
    private List<CommentsResult.CBean.ListsBean> data = new ArrayList<>();
    private RecyclerView rv;
    private String gid;
    /**
     * Next page to request; it is 2 once the constructor's first call has been made.
     */
    private int page = 1;
    private TextView tv;

    public VideoCommentDialog(FragmentActivity context, String gid) {
        super(context);
        setContentView(R.layout.dialog_video_comment);
        this.gid = gid;
        findViewById(R.id.et).setOnClickListener(this);
        tv = findViewById(R.id.tv);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives this same list object, so addAll followed by notifyDataSetChanged
        // is enough to show new rows.
        adapter = new GameDetailsCommentsAdapter(R.layout.rv_comments_item, data, gid);
        rv.setAdapter(adapter);
        // Each load-more request asks for the next page. A failed request sets the counter back,
        // so that page is retried.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getData(page++);
        });

        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Posted as a sticky event so CommentDetailActivity, which subscribes only after it
            // starts, still receives the clicked comment; gid travels as an intent extra.
            EventBus.getDefault().postSticky(data.get(i));
            Intent intent = new Intent(getContext(), CommentDetailActivity.class);
            intent.putExtra("gid", gid);
            getContext().startActivity(intent);

        });
        // Requests page 1 and leaves page at 2 for the first load-more.
        getData(page++);
    }

    private void getData(final int page) {
        NetWork.getInstance().getCommentUrl(false, gid, page, new OkHttpClientManager.ResultCallback<CommentsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Resets the counter to the page that failed, e.g. a failed page 3 sets it back to
                // 3.
                VideoCommentDialog.this.page = page;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CommentsResult response) {
                if (response != null) {
                    // Only A equal to "1" with a non-null C counts as data; anything else marks
                    // the load as failed.
                    if ("1".equals(response.getA()) && response.getC() != null) {
                        data.addAll(response.getC().getLists());
                        // The label counts the comments loaded so far, not a server total.
                        tv.setText("共" + data.size());
                        adapter.notifyDataSetChanged();
                        // Once the current page reaches the total, e.g. page 3 of 3, loadMoreEnd
                        // stops further load-more calls; otherwise loadMoreComplete re-arms the
                        // listener.
                        if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    //发送评论
    private void sendComments(String text) {
        // Only the exact empty string is rejected with a toast; any other text, whitespace
        // included, is sent.
        if ("".equals(text)) {
            Util.toast(getContext(), "文章内容不能为空");
        } else {
            new AsyncTask<Void, Void, WriteCommentResult>() {
                @Override
                protected WriteCommentResult doInBackground(Void... voids) {
                    // Sent with the dialog's gid and "0" as the second argument; the reply's B
                    // message is toasted, and a null result gives no feedback.
                    return GetDataImpl.getInstance(getContext()).sendCommentUrl(
                            false, gid, "0", text);
                }

                @Override
                protected void onPostExecute(WriteCommentResult abcResult) {
                    super.onPostExecute(abcResult);
                    if (abcResult == null) {
                        return;
                    }
                    Util.toast(getContext(), abcResult.getB());
                }
            }.execute();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et) {
            // This dialog is dismissed as soon as the input dialog opens; the send happens later,
            // from the input dialog's listener.
            new CommentDialog(getActivity()).setListener(s -> {
                sendComments(s);
            }).show();
            dismiss();
        }
    }
}
