package com.qualara.gamebox.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Hosts a Builder's dialog in a fragment of the activity, so the dialog follows the activity's
 * lifecycle.
 */
public class BaseDialogFragment extends DialogFragment {

    private BaseDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the system recreates has no Builder to make its dialog, so it closes.
        if (mDialog == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mDialog;
    }

    @SuppressWarnings("rawtypes")
    public static class Builder<B extends BaseDialog.Builder> extends BaseDialog.Builder<B> {
        private final FragmentActivity mActivity;

        public Builder(FragmentActivity activity) {
            super(activity);
            mActivity = activity;
        }

        @Override
        public BaseDialog show() {
            BaseDialogFragment fragment = new BaseDialogFragment();
            fragment.mDialog = create();
            fragment.setCancelable(mCancelable);
            fragment.show(mActivity.getSupportFragmentManager(), BaseDialogFragment.class.getName());
            return fragment.mDialog;
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }
    }
}
