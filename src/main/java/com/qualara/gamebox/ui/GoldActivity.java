/*
 * Exchanges the user's gold for a game chosen from a server list. init loads the gold balance into
 * the binding. Tapping the game field fetches the exchangeable games into a picker, and picking
 * one sets gid. submit checks its inputs in a fixed order and then runs the exchange on a
 * background AsyncTask. gid and the binding's gold start empty and are filled only by network
 * callbacks, so submit requests again whichever one is missing, and a successful exchange reloads
 * the balance.
 */
package com.qualara.gamebox.ui;

import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.ActivityGoldBinding;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.ExchangeGameResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.post.MyResult;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.Util;

import okhttp3.Request;

/**
 * 兑换游戏金币
 */
public class GoldActivity extends BaseDataBindingActivity<ActivityGoldBinding> implements View.OnClickListener
{
    /**
     * Stays empty until a game is picked; submit treats an empty value as no game chosen.
     */
    private String gid = "";


    @Override
    protected void init() {
        // The activity itself serves as the click handler for the navigation's more button.
        mBinding.navigation.setMoreClickListener(this);

        getGold();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled.
        hideSoftKeyboard();
        int id = v.getId();
        if (id == R.id.tv_game) {
            getGame();
        } else if (id == R.id.tv_more) {
            Util.skip(this, VouchersActivity.class);
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void getGame()
    {
        // Network errors are ignored; the picker opens only when field a equals SUCCESS and the
        // game list is non-empty, and an empty list gives a toast.
        NetWork.getInstance().getexchangeGameUrl(new OkHttpClientManager.ResultCallback<ExchangeGameResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final ExchangeGameResult response) {
                if (response.getA().equals(SUCCESS)) {
                    if (response.getC().size() > 0) {
                        // options1 indexes response.getC(), the same list handed to setPicker, so
                        // the selected row maps straight to a game and its id.
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                            //返回的分别是三个级别的选中位置
                            String tx = response.getC().get(options1).getGamename();
                            mBinding.tvGame.setText(tx);
                            gid = response.getC().get(options1).getId();
                            // When tvNumber shows "0" after a pick, the count input et is set to
                            // "1".
                            if (TextUtils.equals("0", mBinding.tvNumber.getText().toString()))
                                mBinding.et.setText("1");
                        }).setSubmitColor(getResources().getColor(R.color.colorPrimary))
                                .setCancelColor(Color.GRAY)
                                .build();

                        pvOptions.setPicker(response.getC());
                        pvOptions.show();
                    } else
                        Toast.makeText(GoldActivity.this, "游戏列表为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void getGold() {
        NetWork.getInstance().getMyInfo(new OkHttpClientManager.ResultCallback<MyResult>() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                                LogUtils.e("我的：" + e.getLocalizedMessage());
                                            }

                                            @Override
                                            public void onResponse(final MyResult response) {
                                                // A null response or body leaves the gold unset, so
                                                // submit keeps asking the user to wait and fetches
                                                // again.
                                                if (response != null && response.getC() != null) {
                                                    mBinding.setGold(response.getC().getGold());
                                                }
                                            }
                                        }
        );
    }

    private void submit() {
        // Checks run in this order: game chosen, count entered, balance loaded, balance
        // sufficient; only the first failing one gives a toast.
        if (TextUtils.isEmpty(gid)) {
            toast("请先选择游戏");
            getGame();
        } else if (mBinding.et.getText().toString().length() == 0) {
            toast("兑换数量不能为空");
        } else if (TextUtils.isEmpty(mBinding.getGold())) {
            toast("金币余额获取中，请稍后再试");
            getGold();
        } else if (Integer.parseInt(mBinding.getGold()) < Integer.parseInt(mBinding.tvNumber.getText().toString())) {
            toast("金币余额不足");
        } else {
            new Submit().execute();
        }
    }

    /**
     * Sends the exchange request in doInBackground and reports the result in onPostExecute on the
     * main thread.
     */
    class Submit extends AsyncTask<Void, Void, ABResult> {
        @Override
        protected ABResult doInBackground(Void... voids) {
            // Sends the tvNumber text, the et count and the chosen gid.
            return GetDataImpl.getInstance(mContext).getexchangeCoinUrl(mBinding.tvNumber.getText().toString(), mBinding.et.getText().toString(), gid);
        }

        @Override
        protected void onPostExecute(ABResult abResult) {
            super.onPostExecute(abResult);
            if (abResult != null) {
                // The server message b is shown whatever the outcome, and the balance is reloaded
                // only when a equals SUCCESS; a null result gives the server-error toast instead.
                toast(abResult.getB());
                if (abResult.getA().equals(SUCCESS)) {
                    getGold();
                }
            } else
                toast("服务器错误，请稍后再试");
        }
    }

}
