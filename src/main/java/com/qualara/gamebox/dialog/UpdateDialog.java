/*
 * Shows update notes in a scrollable text view with a download button, and leaves the download
 * work itself to the caller. A tap on the button is passed to an optional listener. The caller
 * reaches the button and the progress bar through getters to show progress itself. Because the
 * dialog can't be cancelled, it stays open until the caller closes it.
 */
package com.qualara.gamebox.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;

public class UpdateDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {

    private TextView tvDownload;
    private TextView tvContent;
    private ProgressBar progressBar;
    private OnListener mListener;

    public UpdateDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_update);
        tvDownload = findViewById(R.id.tv_download);
        tvContent = findViewById(R.id.tv_content);
        // Lets long update notes scroll inside the text view instead of being cut off at its
        // height.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        progressBar = findViewById(R.id.progress_download);
        tvDownload.setOnClickListener(this);
        // 不能通过返回键取消
        setCancelable(false);
    }

    public UpdateDialog setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Writes straight to the view found in the constructor, so it can be called at any time after
     * construction.
     */
    public UpdateDialog setText(String text) {
        tvContent.setText(text);
        return this;
    }

    public TextView getTvDownload() {
        return tvDownload;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public interface OnListener {
        void onConfirm();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_download:
                // With no listener set, the tap does nothing and the dialog stays open, since it
                // can't be cancelled.
                if (mListener != null) {
                    mListener.onConfirm();
                }
                break;
            default:
                break;
        }
    }
}
