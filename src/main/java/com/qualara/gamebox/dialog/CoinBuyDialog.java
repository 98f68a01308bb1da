/*
 * Shows a purchase dialog for one item, identified by the id given to the constructor, where the
 * user picks how many codes to buy with gold. onCreate wires the views and then loads the item
 * through NetWork.getCoinBuyData. The result is kept in coinBuyDialogResult and fills in the
 * picture, price, per-person limit, remaining count and the user's gold. The count lives only as
 * text in the EditText; the preset, plus and minus buttons rewrite it, and a TextWatcher turns it
 * into the total price. The buy button sends the id and count through GetDataImpl on a background
 * task. On success it reports to the BuyCallback and opens CoinBuyAnswerActivity.
 */
package com.qualara.gamebox.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.CoinBuyDialogResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.CoinBuyAnswerActivity;
import com.qualara.gamebox.ui.CoinTreasureDetailActivity;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinBuyDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private String id;

    private EditText editText;
    private Button button;

    private ImageView image;
    private TextView one_need_gold;
    private TextView max_buy;
    private TextView surplus_number;
    private TextView surplus_gold;
    private TextView need_gold;

    private RelativeLayout re_addition;
    private RelativeLayout re_subtraction;

    /**
     * Told through succeed() only when a purchase response reports success.
     */
    private CoinTreasureDetailActivity.BuyCallback buyCallback;

    private TextView text_5;
    private TextView text_10;
    private TextView text_50;
    private TextView text_100;

    /**
     * Stays null until the item data arrives; until then the watcher leaves the total price
     * unchanged.
     */
    private CoinBuyDialogResult coinBuyDialogResult;

    public CoinBuyDialog(Context context, String id, CoinTreasureDetailActivity.BuyCallback buyCallback) {
        super(context);
        this.context = context;
        this.id = id;
        this.buyCallback = buyCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_buy_dialog);
        editText = (EditText) findViewById(R.id.edit);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(view -> getdata());

        image = (ImageView) findViewById(R.id.image);
        one_need_gold = (TextView) findViewById(R.id.one_need_gold);
        max_buy = (TextView) findViewById(R.id.max_buy);
        surplus_number = (TextView) findViewById(R.id.surplus_number);
        surplus_gold = (TextView) findViewById(R.id.surplus_gold);
        need_gold = (TextView) findViewById(R.id.need_gold);

        re_addition = (RelativeLayout) findViewById(R.id.re_addition);
        re_addition.setOnClickListener(this);
        re_subtraction = (RelativeLayout) findViewById(R.id.re_subtraction);
        re_subtraction.setOnClickListener(this);

        text_5 = (TextView) findViewById(R.id.text_5);
        text_10 = (TextView) findViewById(R.id.text_10);
        text_50 = (TextView) findViewById(R.id.text_50);
        text_100 = (TextView) findViewById(R.id.text_100);
        text_5.setOnClickListener(this);
        text_10.setOnClickListener(this);
        text_50.setOnClickListener(this);
        text_100.setOnClickListener(this);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field is reset to "0", which calls this watcher once more with "0".
                // Once data is loaded, that call shows a total of 0.
                if (editText.getText().toString().equals("")) {
                    editText.setText("0");
                } else if (coinBuyDialogResult != null) {
                    // The total price is count times the unit gold; for example, a count of 5 at
                    // 20 gold per code shows 100.
                    need_gold.setText("所需:" + Integer.valueOf(editText.getText().toString()) * coinBuyDialogResult.getC().getGold());
                }
            }
        });
        // Data is requested only after all views and listeners exist, since the response writes
        // straight into them.
        getDialogdata();
    }

    private void getdata() {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                // Runs off the main thread, and the raw response string is handed to
                // onPostExecute.
                return GetDataImpl.getInstance(context)
                        .getCoinAddPrize(id, editText.getText().toString());
            }

            @Override
            protected void onPostExecute(String s) {
                try {
                    // An empty response is treated as a network failure. Otherwise, field a equal
                    // to "1" marks success, and field b carries the message shown on failure.
                    if (s.length() > 0) {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("a").equals("1")) {
                            dismiss();
                            buyCallback.succeed();
                            Intent intent = new Intent(context, CoinBuyAnswerActivity.class);
                            intent.putExtra("issend", true);
                            intent.putExtra("data", s);
                            // The new-task flag lets the start work when context is not an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, jsonObject.getString("b"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "网络请求异常", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }.execute();
    }

    private void getDialogdata() {
        NetWork.getInstance().getCoinBuyData(id, new OkHttpClientManager.ResultCallback<CoinBuyDialogResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "数据请求时发生错误", Toast.LENGTH_SHORT).show();
                dismiss();
            }

            @Override
            public void onResponse(CoinBuyDialogResult response) {
                // An error, a null body, a flag other than "1" or a missing c object each close
                // the dialog after a toast, so no half-filled form is shown.
                if (response != null && response.getA().equals("1") && response.getC() != null) {
                    coinBuyDialogResult = response;
                    Glide.with(context).load(response.getC().getDetail_pic())
                            .error(R.drawable.ic_placeholder)
                            .into(image);
                    SpannableStringBuilder builder = new SpannableStringBuilder(response.getC().getGold() + "金币/夺宝码");
                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    // Only the price digits are colored: for a gold of 25, the span covers
                    // characters 0 to 2 and leaves the rest of the label in its normal color.
                    builder.setSpan(redSpan, 0, (response.getC().getGold() + "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    one_need_gold.setText(builder);
                    max_buy.setText("每人每期限购" + response.getC().getMax() + "个");
                    // The remaining count is total minus the number already taken; for example,
                    // 100 - 40 shows 60.
                    surplus_number.setText("剩余: " + (response.getC().getTotal() - response.getC().getNum()));
                    surplus_gold.setText("剩余: " + response.getC().getUsergold() + "个金币");
                } else {
                    Toast.makeText(context, "数据请求时发生错误", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // This local id hides the item id field; here it is the id of the clicked view.
        int id = view.getId();
        if (id != R.id.re_addition) {
            if (id != R.id.re_subtraction) {
                switch (id) {
                    case R.id.text_5:
                        editText.setText("5");
                        break;
                    case R.id.text_10:
                        editText.setText("10");
                        break;
                    case R.id.text_50:
                        editText.setText("50");
                        break;
                    case R.id.text_100:
                        editText.setText("100");
                        break;
                }
                // The preset buttons replace the count outright, and the watcher then recomputes
                // the price.
                return;
            }
            // The minus button does nothing at "0", so stepping down stops at zero.
            if (editText.getText().toString().equals("0")) {
                return;
            }
            editText.setText((Integer.valueOf(editText.getText().toString()) - 1) + "");

        } else {
            editText.setText((Integer.valueOf(editText.getText().toString()) + 1) + "");

        }
    }
}
