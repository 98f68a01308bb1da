/*
 * Shows a game's gift packs in a list and lets a logged-in user claim one. Each row shows name,
 * excerpt, end time and remaining count, and the item's status sets the button's style, where "1"
 * means already claimed. Clicking an unclaimed row's button fetches a gift code on a background
 * thread through GetDataImpl.getCodeUrl, passing the pack id, MyApplication.id and the ish5 flag.
 * On success the code appears in a dialog, and both the item and the button switch to the claimed
 * state; otherwise a message is shown.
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

/**
 * 礼包列表的适配器
 */
public class DetailsGiftPayAdapter extends BaseQuickAdapter<WelfareResult.CBean.CardpayBean, BaseViewHolder> {

    /**
     * Passed unchanged to getCodeUrl with each claim; the adapter never reads it for layout.
     */
    private boolean ish5 = false;

    public DetailsGiftPayAdapter(int layoutResId, List<WelfareResult.CBean.CardpayBean> data, boolean ish5) {
        super(layoutResId, data);
        this.ish5 = ish5;

    }

    @Override
    protected void convert(BaseViewHolder helper, final WelfareResult.CBean.CardpayBean item) {
        helper.setText(R.id.game_name, item.getName());
        helper.setText(R.id.gift_content, item.getExcerpt());
        helper.setText(R.id.gift_deadline, "有效期：" + item.getEnd_time());
        helper.setText(R.id.gift_num, "剩余：" + item.getRemain_num());

        // Both branches set background tint, text, text color and click listener, so a recycled
        // row never keeps the look or listener of the item it showed before.
        if ("1".equals(item.getStatus())) {
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorBackground)));
            // The empty listener replaces any claim listener left on a recycled button, so tapping
            // a claimed pack does nothing.
            helper.setText(R.id.kf_hint_btn, "已领取").setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorgray)).getView(R.id.kf_hint_btn).setOnClickListener(v -> {

            });
        } else {
            helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));
            helper.setText(R.id.kf_hint_btn, "领取").setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorWhite)).getView(R.id.kf_hint_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status is read again at click time because a successful claim sets it to "1"
                    // while this listener stays attached to the button.
                    if ("1".equals(item.getStatus())) {
                        Toast.makeText(MyApplication.getContext(), "您已领取该礼包", Toast.LENGTH_LONG).show();
                    } else {

                        // Login is read from the static MyApplication.isLogined flag at click
                        // time; when it is false, no request is made and only a toast is shown.
                        if (MyApplication.isLogined) {
                            new AsyncTask<Void, Void, GiftCode>() {
                                @Override
                                protected GiftCode doInBackground(Void... voids) {
                                    return GetDataImpl.getInstance(getContext()).getCodeUrl("" + item.getId(), MyApplication.id, ish5);
                                }

                                @Override
                                protected void onPostExecute(final GiftCode response) {
                                    super.onPostExecute(response);
                                    // A null response ends the claim silently, with no message and
                                    // no change to the item.
                                    if (response == null) {
                                        return;
                                    }
                                    // An a value of 1 marks success; any other value is treated as
                                    // a failure and reported through b.
                                    if (response.getA() == 1) {
                                        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(getContext());
                                        final View dialogView = LayoutInflater.from(getContext())
                                                .inflate(R.layout.dialog_gift_code, null);
                                        customizeDialog.setView(dialogView);
                                        customizeDialog.setCancelable(true);
                                        TextView giftCode = (TextView) dialogView.findViewById(R.id.dialog_code_code);
                                        giftCode.setText(response.getC().getCode());

                                        AlertDialog customAlert = customizeDialog.create();
                                        customAlert = customizeDialog.show();

                                        // Marking the item claimed means a later rebind of this
                                        // row takes the claimed branch, and a repeated click
                                        // reaches the toast at the top of the listener.
                                        item.setStatus("1");
                                        helper.getView(R.id.kf_hint_btn).setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorBackground)));
                                        helper.setText(R.id.kf_hint_btn, "已领取").setTextColor(R.id.kf_hint_btn, getContext().getResources().getColor(R.color.colorgray));

                                        AlertDialog finalCustomAlert = customAlert;
                                        dialogView.findViewById(R.id.dialog_gift_close)
                                                .setOnClickListener(new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {

                                                        // Closing the dialog also copies the code via
                                                        // Util.copyString, so the user keeps it after the
                                                        // dialog is gone.
                                                        Util.copyString(getContext(), response.getC().getCode());
                                                        finalCustomAlert.dismiss();
                                                    }
                                                });

                                    } else {
                                        // A null or empty b falls back to the generic failure
                                        // text; for example, b = "" shows 领取失败.
                                        String apstring = "";
                                        if (response.getB() == null || response.getB().equals("")) {
                                            apstring = "领取失败";
                                        } else {
                                            apstring = response.getB();

                                        }
                                        Toast.makeText(getContext(), apstring, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }.execute();
                        } else {
                            Toast.makeText(getContext(), "需要登陆后才能领取礼包哦", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }
}
