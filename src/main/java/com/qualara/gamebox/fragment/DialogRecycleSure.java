/*
 * Shows a full-width confirmation dialog that displays the earning amount from its arguments,
 * sends a verification-code request and passes the entered code to a listener. Ticking the
 * agreement checkbox tints the send button and makes the confirm button clickable; unticking greys
 * the send button and makes confirm unclickable. Each send click starts the request together with
 * a 60-second BtnSendTimer, which disables the send button and shows the remaining seconds, then
 * restores the button at the end. The timer is made in onCreate and cancelled in onDestroy.
 */
package com.qualara.gamebox.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.MyApplication;

import okhttp3.Request;

public class DialogRecycleSure extends DialogFragment implements View.OnClickListener {

    public static final String TAG_EARNING = "EARNING";


    private Button btnSend, btnCancel, btnSure;
    private TextView textEarning;
    private EditText editYzm;
    private CheckBox checkKnow;

    private int earning = 0;
    /**
     * One timer per fragment instance, created in onCreate, before any click can reach start.
     */
    private BtnSendTimer mBtnSendTimer;

    private OnSellListener listener;


    public static DialogRecycleSure showDialog(FragmentTransaction transaction, Bundle bundle) {
        DialogRecycleSure dialog = generateInstance(bundle);
        dialog.show(transaction, DialogRecycleSure.class.getName());
        return dialog;
    }

    public static DialogRecycleSure generateInstance(Bundle bundle) {
        DialogRecycleSure fragment = new DialogRecycleSure();
        fragment.setArguments(bundle);
        return fragment;
    }

    public DialogRecycleSure() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            earning = bundle.getInt(TAG_EARNING);
        }
        // 60000 ms in 1000 ms steps, so ticks arrive about once a second for one minute.
        mBtnSendTimer = new BtnSendTimer(60000, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_recycle_sure, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    private void initViews(View view) {
        textEarning = view.findViewById(R.id.text_earning);
        textEarning.setText(String.format("\u672c\u6b21\u51fa\u552e\u53ef\u5f97%d\u5e73\u53f0\u5e01", earning));
        btnSend = view.findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnSure = view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);

        editYzm = view.findViewById(R.id.edit_yzm);
        checkKnow = view.findViewById(R.id.check_know);
        // The checkbox changes only the send button's tint; its clickability is driven by the
        // timer, while confirm's clickability follows the box directly.
        checkKnow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                    btnSure.setClickable(true);
                } else {
                    btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                    btnSure.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_send) {
            // Unlike confirm, sending does not check the box. The timer starts at once without
            // waiting for the reply, so even a failed request keeps the button locked for the full
            // minute.
            getYZM();
            mBtnSendTimer.start();
        } else if (id == R.id.btn_sure) {
            if (checkKnow.isChecked()) {
                // The listener is used without a null check, so setListener must have been called
                // before the user can confirm.
                listener.onSell(editYzm.getText().toString());
            } else {
                Toast.makeText(getContext(), "\u8bf7\u540c\u610f\u5356\u5bb6\u987b\u77e5", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void getYZM() {
        NetWork.getInstance().requestDealsellYZM(MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(ABCResult response) {
                // Only the status "error" shows the server message; any other status shows
                // nothing. The getContext check skips the toast once the fragment is detached.
                if (response.getA().equals("error") && getContext() != null) {
                    Toast.makeText(getContext(), response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setListener(OnSellListener listener) {
        this.listener = listener;
    }

    /******************* listener 监听 ******************/
    public interface OnSellListener {
        void onSell(String code);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks so they no longer change the buttons after the fragment
        // is destroyed.
        mBtnSendTimer.cancel();
        super.onDestroy();
    }

    /**
     * An inner class, so its callbacks can reach btnSend and the enclosing fragment's
     * getResources.
     */
    class BtnSendTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public BtnSendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The disabled state is reapplied on every tick. With 59400 ms left, integer division
            // gives 59, which is shown with a fixed suffix.
            btnSend.setClickable(false);
            btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
            btnSend.setText(String.format("%d\u79d2", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores clickability, the primary tint and a fixed label whatever the checkbox
            // state is.
            btnSend.setClickable(true);
            btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            btnSend.setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
        }
    }
}
