/*
 * Data-binding screen that fills its root with a RankFragment, passing true and the tab index
 * taken from the launching intent.
 */
package com.qualara.gamebox.ui;

import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.ActivityRankBinding;
import com.qualara.gamebox.fragment.RankFragment;

/**
 * Hosts the rank list, opened on the edition tab given by the "position" extra.
 */
public class RankActivity extends BaseDataBindingActivity<ActivityRankBinding> {

    @Override
    protected void init() {
        // The layout's root frame has no id of its own, so it is given one to hold the fragment.
        mBinding.getRoot().setId(R.id.body);
        // A missing position extra opens the first tab, index 0; replace keeps a single fragment
        // in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.body, RankFragment.newInstance(true, getIntent().getIntExtra("position", 0))).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }
}
