/*
 * Builds a two-button dialog with a report action and a cancel action. The constructor inflates
 * the layout and wires both buttons to onClick, so setContentView must run before the findViewById
 * calls. Callers chain setListener and setType. Each button dismisses the dialog and then reports
 * the tap to the optional listener.
 */
package com.qualara.gamebox.ui.post;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.BaseDialog;
import com.qualara.gamebox.dialog.BaseDialogFragment;

public class ReportDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {

    public static final int DIALOG_REPORT = 0x000;
    public static final int DIALOG_DELETE = 0x001;

    public  interface OnListener {
        void onReport(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    private OnListener mListener;
    private TextView tvReport;
    private TextView tvCancel;

    public ReportDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.report_dialog);
        tvReport = findViewById(R.id.tv_report);
        tvCancel = findViewById(R.id.tv_cancel);
        tvReport.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public ReportDialog setListener(OnListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public ReportDialog setType(int type) {
        // Only DIALOG_DELETE changes anything, by relabelling the report button as delete. A tap
        // still arrives through onReport, so the listener must know which type it asked for.
        if(type == DIALOG_DELETE){
            tvReport.setText("删除");
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report:
                // The dialog is dismissed before the listener runs, and a missing listener simply
                // makes the tap close the dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onReport(getDialog());
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
                break;
            default:
                break;
        }
    }

}
