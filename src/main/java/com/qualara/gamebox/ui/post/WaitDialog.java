/*
 * Builds a loading dialog with a message line and an image. The image gets the rotate animation
 * when the dialog is created. setMessage chains onto the builder, and dismiss and isShowing pass
 * straight through to the underlying dialog.
 */
package com.qualara.gamebox.ui.post;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.BaseDialogFragment;

public class WaitDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> {
    private TextView tvWait;
    private ImageView ivWait;


    public WaitDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.wait_dialog);
        tvWait = findViewById(R.id.tv_wait);
        ivWait = findViewById(R.id.iv_wait);
        ivWait.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_rotate));
    }


    public WaitDialog setMessage(String message) {
        tvWait.setText(message);
        return this;
    }

    /**
     * Acts on the dialog returned by getDialog, so it expects the dialog to have been created
     * first.
     */
    @Override
    public void dismiss() {
        getDialog().dismiss();
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }
}
