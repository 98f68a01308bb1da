package com.qualara.gamebox.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.GameDtailsCommentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A comment row of the game comments screen, inflated through DataBindingUtil: the merged mapper
 * finds its binding by the root tag, and the bound views show the comment once bound.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void commentRowShowsItsData() {
        Context context = RuntimeEnvironment.getApplication();
        ItemGameCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_game_comment, null, false);
        assertTrue(binding instanceof ItemGameCommentBindingImpl);

        GameDtailsCommentResult.CBean.CommentsBean.ListsBean comment = new Gson().fromJson(
                "{\"full_name\":\"小明\",\"content\":\"好玩\",\"good\":7,\"isgood\":1}",
                GameDtailsCommentResult.CBean.CommentsBean.ListsBean.class);
        binding.setData(comment);
        binding.executePendingBindings();

        assertEquals("7", binding.tvGood.getText().toString());
        assertTrue(binding.tvGood.isSelected());
        assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
