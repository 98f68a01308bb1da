/*
 * Shows a promotional image from a slide result. Tapping the image opens the screen chosen by the
 * slide's jump type and then closes the dialog; the back view only closes it.
 */
package com.qualara.gamebox.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.SlideResult;
import com.qualara.gamebox.ui.CoinTreasureHuntActivity;
import com.qualara.gamebox.ui.CouponHallActivity;
import com.qualara.gamebox.ui.MainActivity;
import com.qualara.gamebox.ui.MessageDetailsActivity;
import com.qualara.gamebox.ui.TaskActivity;
import com.qualara.gamebox.util.Util;

/**
 * 首页跳转的弹窗
 */

public class MainJumpDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> {

    public MainJumpDialog(FragmentActivity activity, SlideResult result) {
        super(activity);

        setContentView(R.layout.main_jump_dialog);

        findViewById(R.id.back).setOnClickListener(view -> dismiss());

        ImageView imgtuceng;
        imgtuceng=findViewById(R.id.iamge);
        Glide.with(activity).load(result.getSlide_pic()).into(imgtuceng);
        imgtuceng.setOnClickListener(view -> {

            // Jump types 1 to 5 each open a different screen; any other value starts nothing and
            // the dialog simply closes.
            switch (result.getJumptype()){
                case 1:
                    Intent intent = new Intent(activity, MessageDetailsActivity.class);
                    intent.putExtra("url", result.getSlide_url());
                    activity.startActivity(intent);
                    break;
                case 2:
                    Intent intent1 = new Intent(activity, MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                    // MainActivity in the task, so the user returns to it with action set to 1 in
                    // the intent.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.putExtra("action" ,1);
                    activity.startActivity(intent1);
                    break;
                case 3:

                    Util.skip(activity,CouponHallActivity.class);
                    break;
                case 4:

                    // Cases 4 and 5 go through Util.skipWithLogin rather than Util.skip, which
                    // case 3 uses.
                    Util.skipWithLogin(activity, TaskActivity.class);
                    break;
                case 5:

                    Util.skipWithLogin(activity, CoinTreasureHuntActivity.class);
                    break;
            }
            dismiss();
        });

    }
}
