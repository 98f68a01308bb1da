/*
 * Shows a dialog where the user picks a one-to-five star rating and writes comment text, then
 * submits both to the server. Tapping a star stores its position in select and lights every star
 * up to it by rewriting the shared datas list that the adapter draws from. On submit, with no star
 * chosen only the comment is posted; otherwise the score is posted first and the comment follows
 * only after the server accepts the score. seth5 supplies the ish5 flag and gid that both requests
 * send, so it has to be called before the user can submit.
 */
package com.qualara.gamebox.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.BaseDialog;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.WriteCommentResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class SendCommentActivity extends BaseDialog {

    /**
     * One "0" or "1" flag per star; the adapter holds this same list, so changing it and calling
     * notifyDataSetChanged redraws the stars.
     */
    private List<String> datas = new ArrayList<>();
    private ListAdapter listAdapter;
    /**
     * Zero-based index of the tapped star; -1 means no rating was chosen, which makes submit send
     * only the comment.
     */
    private int select = -1;
    private RecyclerView start_list;
    private EditText edit;
    private TextView sumbit;
    private ImageView back;
    private boolean ish5;
    private String gid;
    private Context context;

    /**
     * The stored context is reused for the layout manager, the toasts and the data helper.
     */
    public SendCommentActivity(Context context) {
        super(context, R.style.dialogCoin);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_comment);
        edit = (EditText) this.findViewById(R.id.edit);
        sumbit = (TextView) findViewById(R.id.sumbit);
        sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a rating chosen the comment is not sent directly; sendScore sends it once
                // the score is accepted.
                if (select == -1)
                    sendContent(edit.getText().toString());
                else sendScore(edit.getText().toString());
            }
        });
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initstartList();
    }

    public void seth5(boolean ish5, String gid) {
        this.ish5 = ish5;
        this.gid = gid;
    }

    private void initstartList() {
        start_list = (RecyclerView) this.findViewById(R.id.start_list);
        start_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Five entries give five stars, all starting unselected.
        datas.add("0");
        datas.add("0");
        datas.add("0");
        datas.add("0");
        datas.add("0");
        listAdapter = new ListAdapter(datas);
        start_list.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Example: tapping position 2 sets entries 0 to 2 to "1" and entries 3 and 4 to
                // "0", so three stars light up.
                select = position;
                for (int i = 0; i < datas.size(); i++) {
                    if (i <= select)
                        datas.set(i, "1");
                    else datas.set(i, "0");
                }
                listAdapter.notifyDataSetChanged();
            }
        });
    }


    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter(List<String> data) {
            super(R.layout.start_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (item.equals("1"))
                helper.setImageResource(R.id.start_image, R.mipmap.game_rating_choose);
            else helper.setImageResource(R.id.start_image, R.mipmap.game_rating_default);
        }
    }

    private void sendScore(final String text) {
        // The score is one more than the position, so the first star sends "1" and the fifth sends
        // "5".
        NetWork.getInstance().GameDetailisScore(ish5, gid, (select + 1) + "", new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ABCResult response) {
                // The text is checked only here, after the score reply arrives; empty text stops
                // the comment from being sent.
                if ("".equals(text))
                    Util.toast(context, "文章内容不能为空");
                else {
                    // An a-code of "1" means the score was accepted, and the same text is then
                    // posted as the comment.
                    if (response.getA().equals("1")) {
                        Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                        sendContent(text);
                    } else
                        Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void sendContent(String text) {
        new AsyncTask<Void, Void, WriteCommentResult>() {
            @Override
            protected WriteCommentResult doInBackground(Void... params) {
                // Runs off the main thread and passes a fixed "0" along with the flag, game id and
                // text.
                return GetDataImpl.getInstance(context).sendCommentUrl(ish5, gid,  "0", text);
            }

            @Override
            protected void onPostExecute(WriteCommentResult abcResult) {
                super.onPostExecute(abcResult);
                // A null result ends the task without any message.
                if (abcResult == null) return;
                // An a-code of "1" closes the dialog after showing the server message.
                if (abcResult.getA().equals("1")) {
                    Util.toast(context, abcResult.getB());
                    dismiss();
                }
                Util.toast(context, abcResult.getB());

            }
        }.execute();
    }
}
