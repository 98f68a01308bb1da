/*
 * Hosts a GameHallFragment in R.id.body, built from the "gametype" intent extra, or "全部游戏" when
 * that extra is absent, and from the "edition" extra, which defaults to 0.
 */
package com.qualara.gamebox.ui;

import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.ActivityGameHallBinding;
import com.qualara.gamebox.fragment.GameHallFragment;

@Deprecated
public class GameHallActivity extends BaseDataBindingActivity<ActivityGameHallBinding> {

    @Override
    protected void init() {
        immersion(true);
        GameHallFragment fragment = GameHallFragment.newInstance(getIntent().getStringExtra("gametype") == null ? "全部游戏" : getIntent().getStringExtra("gametype"), getIntent().getIntExtra("edition", 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.body, fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_hall;
    }
}
