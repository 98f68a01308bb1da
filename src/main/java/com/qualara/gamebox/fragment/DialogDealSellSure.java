/*
 * Shows a full-width sale-confirmation dialog that displays the earning amount from its arguments,
 * requests a verification code from the server and hands the entered code to a listener. A single
 * onClick handles all three buttons by view id. Sending a code and confirming both need the
 * agreement checkbox ticked, and confirming also needs at least four characters of code. The
 * network callback calls resetState on the CountdownView when the reply is missing or its status
 * is not "1".
 */
package com.qualara.gamebox.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.CountdownView;

import okhttp3.Request;

public class DialogDealSellSure extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle key for the earning amount, read with getInt.
     */
    public static final String TAG_EARNING = "EARNING";

    private CountdownView btnVerify;
    private Button btnCancel, btnSure;
    private TextView textEarning;
    private EditText editYzm;
    private CheckBox checkKnow;

    /**
     * Stays 0 when there is no argument Bundle or no such key.
     */
    private int earning = 0;

    private OnSellListener listener;


    public static DialogDealSellSure showDialog(FragmentTransaction transaction, Bundle bundle) {
        DialogDealSellSure dialog = generateInstance(bundle);
        dialog.show(transaction, DialogDealSellSure.class.getName());
        return dialog;
    }

    public static DialogDealSellSure generateInstance(Bundle bundle) {
        DialogDealSellSure fragment = new DialogDealSellSure();
        fragment.setArguments(bundle);
        return fragment;
    }

    public DialogDealSellSure() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            earning = bundle.getInt(TAG_EARNING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_dealsell_sure, container, false);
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
        // The %d placeholder takes the int earning, so 150 is printed as 150 inside the fixed
        // sentence.
        textEarning.setText(String.format("\u672c\u6b21\u51fa\u552e\u53ef\u5f97%d\u5e73\u53f0\u5e01", earning));
        btnVerify = view.findViewById(R.id.btn_verify);
        // All three buttons share this fragment's onClick, which tells them apart by view id.
        btnVerify.setOnClickListener(this);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnSure = view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);

        editYzm = view.findViewById(R.id.edit_yzm);
        checkKnow = view.findViewById(R.id.check_know);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_sure) {
            // Only the length is checked: three characters show a toast, and four or more go on to
            // the checkbox check.
            if (editYzm.getText().length() < 4) {
                Util.toast(getContext(), "\u8bf7\u586b\u5199\u6b63\u786e\u7684\u9a8c\u8bc1\u7801");
            } else if (checkKnow.isChecked()) {
                // This branch does not dismiss, so the dialog stays open after onSell returns.
                if (listener != null) {
                    listener.onSell(editYzm.getText().toString());
                }
            } else {
                Util.toast(getContext(), "\u8bf7\u5148\u540c\u610f\u5356\u5bb6\u987b\u77e5");
            }
        } else if (id == R.id.btn_verify) {
            // No request is sent while the box is unticked; only the toast appears.
            if (checkKnow.isChecked()) {
                getYZM();
            } else {
                Util.toast(getContext(), "\u8bf7\u5148\u540c\u610f\u5356\u5bb6\u987b\u77e5");
            }
        }
    }

    private void getYZM() {
        // Passes MyApplication.id to the request, and the reply arrives in the callback below.
        NetWork.getInstance().requestDealsellYZM(MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The try keeps any exception thrown by the toast or the logging inside this
                // callback, where it is only logged.
                try {
                    Util.toast(getActivity(), "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    LogUtils.e(e.getLocalizedMessage());
                } catch (Exception e1) {
                    LogUtils.e(e1.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response != null) {
                    try {
                        Util.toast(getActivity(), response.getB());
                        // The server message in getB is shown for every non-null reply, and any
                        // status other than "1", null included, calls resetState.
                        if (!"1".equals(response.getA())) {
                            btnVerify.resetState();
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.getLocalizedMessage());
                    }
                } else {
                    // A null reply gets the same toast as a request error and also calls
                    // resetState.
                    Util.toast(getActivity(), "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    btnVerify.resetState();
                }
            }
        });
    }

    /**
     * Must be called before the user confirms; without it, a valid confirm click does nothing.
     */
    public void setListener(OnSellListener listener) {
        this.listener = listener;
    }

    /******************* listener 监听 ******************/
    public interface OnSellListener {
        void onSell(String code);
    }

}
