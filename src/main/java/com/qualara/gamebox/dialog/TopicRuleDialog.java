/*
 * Shows the board rules layout as a dialog whose only action is a single button that closes it.
 */
package com.qualara.gamebox.dialog;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;

/**
 * 版规
 */

public class TopicRuleDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {
    private Button tvKnow;

    public TopicRuleDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_topic_rule);
        tvKnow = findViewById(R.id.verity_button);
        tvKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the button registered in the constructor sends clicks here; any other view id falls
        // through to default and is ignored.
        switch (v.getId()) {
            case R.id.verity_button:
                dismiss();
                break;
            default:
                break;
        }

    }
}
