/*
 * Builds a small help dialog wholly in code, with no layout resource: a centred title, an
 * explanatory paragraph and a button stacked vertically. Callers open it through showDialog, which
 * tags the fragment with the class name.
 */
package com.qualara.gamebox.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tells a buyer how to play a bought account; the button closes it.
 */
public class DialogDealHowtouse extends DialogFragment {

    public static void showDialog(FragmentManager fragmentManager) {
        new DialogDealHowtouse().show(fragmentManager, DialogDealHowtouse.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Done here, before the dialog's content is set, so the window draws no title bar of its
        // own above the custom title.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16 dp to pixels, truncated by the cast; at density 3.0 this gives 48 px. It is
        // used for the outer padding and for the gap above and below the paragraph.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(getContext());
        title.setText("如何使用");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        TextView content = new TextView(getContext());
        content.setText("购买成功后，小号会转入您的账号。用本平台账号登录该游戏，在游戏内选择这个小号即可进入游戏。");
        content.setPadding(0, padding, 0, padding);
        layout.addView(content);

        Button button = new Button(getContext());
        button.setText("我知道了");
        // The button only dismisses the dialog and reports nothing back to the caller.
        button.setOnClickListener(v -> dismiss());
        layout.addView(button);
        return layout;
    }
}
