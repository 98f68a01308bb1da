/*
 * Shows a notice dialog that spans the screen width and can't be closed by back or outside taps;
 * its button dismisses it only after the checkbox is ticked. Ticking the checkbox records the
 * state in mIsChecked and tints the button with the primary color, while unticking turns it gray.
 * showDialog creates a new instance each call and shows it tagged with the class name.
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

public class DialogDealBuyNotice extends DialogFragment {

    private Button button;
    private CheckBox checkBox;
    /**
     * Starts false, so button taps do nothing until the checkbox is ticked.
     */
    private boolean mIsChecked = false;

    public static void showDialog(FragmentManager fragmentManager) {
        DialogDealBuyNotice.getInstance().show(fragmentManager, DialogDealBuyNotice.class.getName());
    }

    public static DialogDealBuyNotice getInstance() {
        return new DialogDealBuyNotice();
    }

    public static DialogDealBuyNotice getInstance(Bundle arg) {
        return getInstance().setBundle(arg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_dealbuy_notice, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        // Back presses and outside taps don't close the dialog; it closes through the button.
        setCancelable(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Set in onStart, when the dialog window exists: width becomes the screen width and height
        // keeps its current attribute value.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    private void initViews(View view) {
        checkBox = view.findViewById(R.id.rb_select);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsChecked = isChecked;
                if (isChecked) {
                    // The button is looked up after this listener is registered; the listener only
                    // runs on later user toggles.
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
                if (mIsChecked) {
                    DialogDealBuyNotice.this.dismiss();
                }
            }
        });
    }

    /**
     * Returns this so getInstance(Bundle) can create and fill an instance in one expression.
     */
    public DialogDealBuyNotice setBundle(Bundle bundle) {
        setArguments(bundle);
        return this;
    }
}
