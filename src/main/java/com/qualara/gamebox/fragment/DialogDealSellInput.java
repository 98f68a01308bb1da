/*
 * Shows a full-width text-input dialog whose initial text, hint, title and length limits come from
 * an argument Bundle that onCreate reads before onCreateView builds the views. The editor caps
 * typing at input_max characters through a length filter. The commit button accepts the text only
 * when its length reaches input_min. It then passes the text to the listener set through
 * setListener, hides the soft keyboard and dismisses; shorter text only shows a toast. The close
 * image dismisses without calling the listener.
 */
package com.qualara.gamebox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.qualara.gamebox.R;

/**
 * 窗口的输入框
 */
public class DialogDealSellInput extends DialogFragment {
    /**
     * Bundle keys read in onCreate; callers put the matching values into the Bundle they pass to
     * showDialog or generateInstance.
     */
    public static final String TAG_CONTENT = "content";
    public static final String TAG_TITLE = "title";
    public static final String TAG_HINT = "hint";
    public static final String TAG_INPUT_MIN = "inputmin";
    public static final String TAG_INPUT_MAX = "inputmax";

    private ImageView imageLeft;
    private Button commitButton;
    private EditText inputView;
    private TextView dialogTitle;
    private String content, title, hint;
    private int input_min, input_max;
    private OnInputCompleteListener listener;


    /**
     * Builds the fragment with the given arguments and shows it through the given transaction,
     * tagged with the class name; the returned instance is where a caller attaches a listener.
     */
    public static DialogDealSellInput showDialog(FragmentTransaction transaction, Bundle bundle) {
        DialogDealSellInput dialog = generateInstance(bundle);
        dialog.show(transaction, DialogDealSellInput.class.getName());
        return dialog;
    }

    public static DialogDealSellInput generateInstance(Bundle bundle) {
        DialogDealSellInput fragment = new DialogDealSellInput();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fragments are recreated through a public no-argument constructor, so all setup comes from
     * the arguments instead of constructor parameters.
     */
    public DialogDealSellInput() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no Bundle the strings stay null and both limits stay 0; a missing int key also
        // reads as 0.
        Bundle bundle = getArguments();
        if (null != bundle) {
            content = bundle.getString(TAG_CONTENT);
            title = bundle.getString(TAG_TITLE);
            hint = bundle.getString(TAG_HINT);
            input_min = bundle.getInt(TAG_INPUT_MIN);
            input_max = bundle.getInt(TAG_INPUT_MAX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_dealsell_input, container, false);
        // Requested while the view is being built, so the dialog shows no title bar above the
        // inflated layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width becomes the full display width in pixels, while the height keeps whatever the
        // window attributes already hold.
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    private void initViews(View view) {
        imageLeft = view.findViewById(R.id.image_left);
        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        inputView = view.findViewById(R.id.edit_title_input);
        // With input_max at 0, for example when the key is absent, LengthFilter allows no
        // characters at all. Input filters also apply to setText, and the filter is set before it,
        // so a content string longer than input_max is cut, e.g. to 20 characters when input_max
        // is 20.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(input_max)});
        dialogTitle = view.findViewById(R.id.dialog_title);
        if (!TextUtils.isEmpty(content)) {
            inputView.setText(content);
        }
        if (!TextUtils.isEmpty(hint)) {
            inputView.setHint(hint);
        }
        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setText(title);
        }

        commitButton = view.findViewById(R.id.button_commit);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length counts characters: with input_min 2, "ab" passes and "a" shows the toast,
                // and with input_min 0 even empty text is accepted.
                if (inputView.getText().length() >= input_min) {
                    // listener is not kept across recreation, so it may be null when the dialog
                    // was rebuilt without a new setListener call.
                    if (listener != null) {
                        listener.onInputComplete(inputView.getText().toString());
                    }
                    // The keyboard is hidden through the input view's window token before dismiss
                    // removes that view.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    dismiss();
                } else {
                    // The toast text embeds the input_min value.
                    Toast.makeText(getActivity(), "\u60a8\u8f93\u5165\u7684\u5185\u5bb9\u5c11\u4e8e" + input_min + "\u4e2a\u5b57", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * The listener is a plain field rather than an argument, so it must be set on each instance
     * after it is created.
     */
    public void setListener(OnInputCompleteListener listener) {
        this.listener = listener;
    }

    /******************* listener 监听 ******************/
    public interface OnInputCompleteListener {
        /**
         * Receives the full entered text, already checked against input_min.
         */
        void onInputComplete(String input);
    }
}
