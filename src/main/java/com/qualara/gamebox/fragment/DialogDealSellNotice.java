/*
 * Shows a full-width notice dialog that ignores back presses and outside taps and closes only
 * through its button. The button closes the dialog only while the checkbox is ticked. The checkbox
 * listener stores the ticked state in mIsChecked and switches the button tint between the primary
 * colour and grey, and the button's click handler reads that flag.
 */
package com.qualara.gamebox.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qualara.gamebox.R;

public class DialogDealSellNotice extends DialogFragment {
    private Button button;
    private CheckBox checkBox;

    /**
     * Starts false, so the button does nothing until the checkbox reports a change to ticked.
     */
    private boolean mIsChecked = false;

    /**
     * Creates a fresh instance on every call, so repeated calls show more than one dialog.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        getInstance().show(fragmentManager, DialogDealSellNotice.class.getName());
    }

    public static DialogDealSellNotice getInstance() {
        return new DialogDealSellNotice();
    }

    public static DialogDealSellNotice getInstance(Bundle bundle) {
        return getInstance().setBundle(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_dealsell_notice, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        // Back presses and outside taps no longer dismiss the dialog, which leaves the ticked
        // button as the only way out.
        setCancelable(false);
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
        checkBox = view.findViewById(R.id.rb_select);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsChecked = isChecked;
                if (isChecked) {
                    // The listener is attached before button is looked up below; it only fires on
                    // later user changes, and by then button is assigned.
                    button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                } else {
                    button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                }
            }
        });
        button = view.findViewById(R.id.verity_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while the box is unticked are ignored without any message.
                if (mIsChecked) {
                    dismiss();
                }
            }
        });

    }

    /**
     * Returns this so it can chain after getInstance, as getInstance(Bundle) does.
     */
    public DialogDealSellNotice setBundle(Bundle bundle){
        setArguments(bundle);
        return this;
    }

}
