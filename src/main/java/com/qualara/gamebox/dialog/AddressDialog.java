/*
 * Builds a dialog with name, phone and address fields that either collects an address or only
 * shows one. The isConfirm flag given to the constructor decides which: editable with a confirm
 * button, or read-only with only the close button. setText fills the fields, and a confirmed entry
 * is handed to the OnListener set through setListener.
 */
package com.qualara.gamebox.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;
import com.qualara.gamebox.util.Util;

public class AddressDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder>
        implements View.OnClickListener{

    private EditText etName;
    private EditText etPhone;
    private EditText etAddress;

    private OnListener mListener;

    public AddressDialog(FragmentActivity activity, boolean isConfirm) {
        super(activity);

        setContentView(R.layout.dialog_address);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAddress = (EditText) findViewById(R.id.et_address);
        TextView ivConfirm = (TextView) findViewById(R.id.tv_confirm);
        ivConfirm.setVisibility(isConfirm?View.VISIBLE:View.GONE);
        ivConfirm.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // In display mode the three line views are hidden and the fields lose focus, so the
        // keyboard does not open and the filled-in text cannot be edited.
        if(!isConfirm){
            findViewById(R.id.line1).setVisibility(View.GONE);
            findViewById(R.id.line2).setVisibility(View.GONE);
            findViewById(R.id.line3).setVisibility(View.GONE);
            etName.setFocusable(false);
            etPhone.setFocusable(false);
            etAddress.setFocusable(false);
        }
    }

    public AddressDialog setListener(OnListener listener){
        mListener = listener;
        return this;
    }

    /**
     * Each text goes into the first field that is still empty, in the order name, phone, address.
     * For example, setText("a", "b", "c") on an empty dialog fills all three fields, and a fourth
     * text would be dropped. An empty string leaves its field empty, so the next text lands in
     * that same field.
     */
    public AddressDialog setText(String...texts){
        for (String text : texts) {
            if(TextUtils.isEmpty(etName.getText())){
                etName.setText(text);
            }else if(TextUtils.isEmpty(etPhone.getText())){
                etPhone.setText(text);
            }else if(TextUtils.isEmpty(etAddress.getText())){
                etAddress.setText(text);
            }
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // The close button dismisses at once; confirm dismisses only after all fields are filled,
        // so a missing field shows a toast and the typed entries stay in the dialog.
        if(v.getId() != R.id.tv_confirm){
            dismiss();
        }
        if(v.getId() == R.id.tv_confirm){
            if(TextUtils.isEmpty(etName.getText())){
                Util.toast(getActivity(),"请填写姓名");
                return;
            }
            if(TextUtils.isEmpty(etPhone.getText())){
                Util.toast(getActivity(),"请填写手机号");
                return;
            }
            if(TextUtils.isEmpty(etAddress.getText())){
                Util.toast(getActivity(),"请填写地址");
                return;
            }
            dismiss();
            // The listener gets the raw field text after the dialog is dismissed; with no listener
            // set, the entry goes nowhere.
            if(mListener != null){
                mListener.onConfirm(etName.getText().toString(),
                        etPhone.getText().toString(),
                        etAddress.getText().toString());
            }
        }
    }

    public interface OnListener{
        void onConfirm(String name,String phone,String address);
    }
}
