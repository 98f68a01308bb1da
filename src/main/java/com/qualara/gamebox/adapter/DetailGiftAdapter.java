/*
 * Binds gift packs with a claim button whose look follows the item's status string. A click
 * re-checks the status and the login flag, then fetches a code on a background AsyncTask. If the
 * reply's A value is 1, a dialog shows the code, the item is marked claimed and the button is
 * restyled in place. Closing the dialog through its close view copies the code. Any other reply
 * shows the server message or a default failure text as a toast. A null reply shows nothing.
 */
package com.qualara.gamebox.adapter;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.GiftCode;
import com.qualara.gamebox.domain.WelfareResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.util.List;

public class DetailGiftAdapter extends BaseQuickAdapter<WelfareResult.CBean.CardBean, BaseViewHolder> {

    /**
     * Passed unchanged into every code request, so it selects which kind of game the gift comes
     * from.
     */
    private boolean ish5;
    public DetailGiftAdapter(int resId, List<WelfareResult.CBean.CardBean> data, boolean ish5) {
        super(resId, data);
        this.ish5 = ish5;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final WelfareResult.CBean.CardBean item) {

        helper.setText(R.id.game_name, item.getName());
        helper.setText(R.id.gift_content, item.getExcerpt());
        // Remaining count and end time are shown exactly as the server sends them, each after its
        // fixed label.
        helper.setText(R.id.gift_deadline, "有效期：" + item.getEnd_time());
        helper.setText(R.id.gift_num, "剩余：" + item.getRemain_num());
        // Comparing from the literal side means a null status counts as unclaimed instead of
        // throwing.
        if ("1".equals(item.getStatus())) {
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_1)));
            // A claimed row gets an empty listener. This replaces any claim listener the recycled
            // holder kept from an earlier bind, so clicks here do nothing.
            helper.setText(R.id.kf_hint_btn, "已领取")
                    .setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.rt_grey_1))
                    .getView(R.id.kf_hint_btn)
                    .setOnClickListener(v -> {
                            }
                    );
        } else {
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));

            helper.setText(R.id.kf_hint_btn, "领取")
                    .setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorWhite))
                    .getView(R.id.kf_hint_btn)
                    .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The status is checked again inside the click. A
                                                // successful claim sets it to "1" while this
                                                // listener stays on the button, so a second tap
                                                // shows a toast instead of sending another request.
                                                if ("1".equals(item.getStatus())) {
                                                    Toast.makeText(MyApplication.getContext(), "您已领取该礼包", Toast.LENGTH_LONG).show();
                                                } else if (MyApplication.isLogined) {
                                                    new AsyncTask<Void, Void, GiftCode>() {
                                                        @Override
                                                        protected GiftCode doInBackground(Void... voids) {
                                                            // Runs off the main thread. The numeric id is turned
                                                            // into a string, and the user id comes from the same
                                                            // static application state as the login flag.
                                                            return GetDataImpl.getInstance(getContext()).getCodeUrl(item.getId() + "", MyApplication.id,
                                                                    ish5);
                                                        }

                                                        @Override
                                                        protected void onPostExecute(final GiftCode response) {
                                                            super.onPostExecute(response);
                                                            // A null reply ends the task silently, with no
                                                            // dialog and no toast.
                                                            if (response == null) {
                                                                return;
                                                            }
                                                            // Only an A value of 1 counts as success; every
                                                            // other value takes the toast branch below.
                                                            if (response.getA() == 1) {
                                                                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                                                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift_code, null);
                                                                builder.setView(contentView);
                                                                // The dialog can be cancelled with back or an
                                                                // outside tap, and that path closes it without
                                                                // copying the code.
                                                                builder.setCancelable(true);

                                                                TextView tvCode = contentView.findViewById(R.id.dialog_code_code);

                                                                tvCode.setText(response.getC().getCode());
                                                                builder.create();
                                                                final AlertDialog customAlert = builder.show();
                                                                // Marking the item claimed makes the next bind take
                                                                // the claimed branch, and makes the next click on
                                                                // this listener take the already-claimed toast.
                                                                item.setStatus("1");
                                                                helper.setText(R.id.kf_hint_btn, "已领取")
                                                                        .setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorgray))
                                                                        .getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources()
                                                                        .getColor(R.color.colorBackground)));

                                                                // Only this view both copies the code to the
                                                                // clipboard and dismisses the dialog; the copy
                                                                // happens first.
                                                                contentView.findViewById(R.id.dialog_gift_close).setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        Util.copyString(getContext(), response.getC().getCode());
                                                                        customAlert.dismiss();
                                                                    }
                                                                });
                                                            } else {
                                                                String hint;
                                                                // A null or empty message falls back to the default
                                                                // failure text "领取失败".
                                                                if (response.getB() == null || response.getB().equals("")) {
                                                                    hint = "领取失败";
                                                                } else {
                                                                    hint = response.getB();
                                                                }
                                                                Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    }.execute();

                                                } else {
                                                    // Without login no request is made, and only a toast
                                                    // asks the user to sign in.
                                                    Toast.makeText(getContext(), "需要登陆后才能领取礼包哦", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }

                    );
        }
    }
}
