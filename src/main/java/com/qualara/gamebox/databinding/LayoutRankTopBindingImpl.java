/*
 * Shows the first three entries of a game list, each slot with an icon, a name, a type word, an
 * action label and a click that opens that entry's game. The setters store a value, set a bit in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits, recomputes only the values tied to them and writes them to the views. Bit 0x1 marks isH5,
 * 0x2 the game list and 0x4 a full refresh, so masks 0x5 and 0x6 select the label work and the
 * game-slot work. One small listener class per slot is created on first need and reused.
 */
package com.qualara.gamebox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.util.DataBindingHelper;

import java.util.List;

public class LayoutRankTopBindingImpl extends LayoutRankTopBinding {

    /**
     * Both stay null because the layout has no included layouts and no views looked up by id
     * alone, so mapBindings finds every view through its binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The root at index 0 and the three action labels at indices 5, 10 and 15 have no public
     * field, so they are held here for executeBindings.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView5;
    // cached click listeners for the three games
    private OnClickListenerImpl mGame1ClickListener;
    /**
     * mGame1ClickListener serves list index 0, mGame2ClickListener index 1 and mGame3ClickListener
     * index 2; each is created on first need and kept for later rebinds.
     */
    private OnClickListenerImpl1 mGame2ClickListener;
    private OnClickListenerImpl2 mGame3ClickListener;

    /**
     * mapBindings walks the inflated tree and fills a 16-slot array, indices 0 to 15, with the
     * tagged views; the private constructor then picks them out by index.
     */
    public LayoutRankTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutRankTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the indexed views in the base constructor's parameter order, with zero observable
        // local fields. The indices do not follow slot order: slot 1's row llGame1 is bindings[6]
        // while slot 2's row llGame2 is bindings[1].
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            );
        // Clears the binding tags that mapBindings read to find each view; once the views sit in
        // fields the tags are no longer needed.
        this.ivGame1.setTag(null);
        this.ivGame2.setTag(null);
        this.ivGame3.setTag(null);
        this.llGame1.setTag(null);
        this.llGame2.setTag(null);
        this.llGame3.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvGame1.setTag(null);
        this.tvGame2.setTag(null);
        this.tvGame3.setTag(null);
        this.tvType1.setTag(null);
        this.tvType2.setTag(null);
        this.tvType3.setTag(null);
        // Links root to this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4 alone. Because 0x4 falls inside both 0x5 and 0x6, the
     * next executeBindings recomputes the labels and all three slots.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters: id 14 goes to setIsH5 and id 8 to
     * setGameList, the same ids those setters pass to notifyPropertyChanged. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setIsH5((Boolean) variable);
        }
        else if (8 == variableId) {
            setGameList((List<AllGameResult.ListsBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock, notifies observers of property 14 and
     * schedules a rebind; the views change only when executeBindings runs.
     */
    @Override
    public void setIsH5(@Nullable Boolean IsH5) {
        this.mIsH5 = IsH5;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Follows the same pattern as setIsH5 with bit 0x2 and property 8. The list is held by
     * reference, so later edits to it appear only after another set or invalidateAll.
     */
    @Override
    public void setGameList(@Nullable List<AllGameResult.ListsBean> GameList) {
        this.mGameList = GameList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the bits under the lock and then works on local copies. A setter called
     * meanwhile sets fresh bits for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isH5 = mIsH5;
        List<AllGameResult.ListsBean> gameList = mGameList;
        String mboundView5Text = null;
        String mboundView10Text = null;
        String mboundView15Text = null;
        AllGameResult.ListsBean game0 = null;
        AllGameResult.ListsBean game1 = null;
        AllGameResult.ListsBean game2 = null;
        String game0Gamename = null;
        String game1Gamename = null;
        String game2Gamename = null;
        String game0Typeword = null;
        String game1Typeword = null;
        String game2Typeword = null;
        String game0Pic1 = null;
        String game1Pic1 = null;
        String game2Pic1 = null;
        String game0Id = null;
        String game1Id = null;
        String game2Id = null;
        OnClickListenerImpl game0GotoGame = null;
        OnClickListenerImpl1 game1GotoGame = null;
        OnClickListenerImpl2 game2GotoGame = null;
        int game0Visibility = 0;
        int game1Visibility = 0;
        int game2Visibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null isH5 unboxes to false and gives the download text; true gives the start text.
            // All three labels get the same string.
            boolean safeUnboxIsH5 = ViewDataBinding.safeUnbox(isH5);
            if(safeUnboxIsH5) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
            }
            if (safeUnboxIsH5) {
                // read @string/start
                mboundView5Text = mboundView5.getResources().getString(R.string.start);
            }
            else {
                // read @string/download
                mboundView5Text = mboundView5.getResources().getString(R.string.download);
            }
            if (safeUnboxIsH5) {
                // read @string/start
                mboundView10Text = mboundView10.getResources().getString(R.string.start);
            }
            else {
                // read @string/download
                mboundView10Text = mboundView10.getResources().getString(R.string.download);
            }
            if (safeUnboxIsH5) {
                // read @string/start
                mboundView15Text = mboundView15.getResources().getString(R.string.start);
            }
            else {
                // read @string/download
                mboundView15Text = mboundView15.getResources().getString(R.string.download);
            }
        }
        // Runs when the list changed or on a full refresh. For example, a two-entry list fills
        // game0 and game1 and leaves game2 null, so slot 3 gets null texts, image and listener and
        // its row becomes INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // A non-null list with fewer than three entries leaves the missing slots empty and
                // hidden; a null list leaves every slot empty and hidden.
                if (gameList != null) {
                    // read gameList.get(1)
                    game1 = gameList.size() > 1 ? gameList.get(1) : null;
                    // read gameList.get(0)
                    game0 = gameList.size() > 0 ? gameList.get(0) : null;
                    // read gameList.get(2)
                    game2 = gameList.size() > 2 ? gameList.get(2) : null;
                }

                // For a present entry, reads its name, picture, type word and id and points the
                // slot's reused listener at it; setValue returns the listener itself because the
                // entry is non-null.
                if (game1 != null) {
                    game1Gamename = game1.getGamename();
                    if (mGame2ClickListener == null) {
                        mGame2ClickListener = new OnClickListenerImpl1();
                    }
                    game1GotoGame = mGame2ClickListener.setValue(game1);
                    game1Pic1 = game1.getPic1();
                    game1Typeword = game1.getTypeword();
                    game1Id = game1.getId();
                }

                if (game0 != null) {
                    game0Gamename = game0.getGamename();
                    if (mGame1ClickListener == null) {
                        mGame1ClickListener = new OnClickListenerImpl();
                    }
                    game0GotoGame = mGame1ClickListener.setValue(game0);
                    game0Pic1 = game0.getPic1();
                    game0Typeword = game0.getTypeword();
                    game0Id = game0.getId();
                }

                if (game2 != null) {
                    game2Id = game2.getId();
                    game2Pic1 = game2.getPic1();
                    game2Gamename = game2.getGamename();
                    game2Typeword = game2.getTypeword();
                    if (mGame3ClickListener == null) {
                        mGame3ClickListener = new OnClickListenerImpl2();
                    }
                    game2GotoGame = mGame3ClickListener.setValue(game2);
                }
        if((dirtyFlags & 0x6L) != 0) {
            if(game1Id != null) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
            if((dirtyFlags & 0x6L) != 0) {
                if(game0Id != null) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(game2Id != null) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }

            // Visibility follows the id, not the entry. An entry with a null id keeps its texts
            // and its click listener, but its row is INVISIBLE, which still takes up layout space.
            game0Visibility = ((game0Id != null) ? (View.VISIBLE) : (View.INVISIBLE));
            game1Visibility = ((game1Id != null) ? (View.VISIBLE) : (View.INVISIBLE));
            game2Visibility = ((game2Id != null) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The labels are written only when they were recomputed above; otherwise they keep their
        // text.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, mboundView10Text);
            TextViewBindingAdapter.setText(this.mboundView15, mboundView15Text);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
        }
        // Pushes every slot value, nulls included, so a list shorter than the previous one clears
        // the leftover names, types, images and clicks. Each icon goes to setImg with a null
        // drawable, 0 and false.
        if ((dirtyFlags & 0x6L) != 0) {

            DataBindingHelper.setImg(this.ivGame1, game0Pic1, (Drawable)null, 0, false);
            DataBindingHelper.setImg(this.ivGame2, game1Pic1, (Drawable)null, 0, false);
            DataBindingHelper.setImg(this.ivGame3, game2Pic1, (Drawable)null, 0, false);
            this.llGame1.setOnClickListener(game0GotoGame);
            this.llGame1.setVisibility(game0Visibility);
            this.llGame2.setOnClickListener(game1GotoGame);
            this.llGame2.setVisibility(game1Visibility);
            this.llGame3.setOnClickListener(game2GotoGame);
            this.llGame3.setVisibility(game2Visibility);
            TextViewBindingAdapter.setText(this.tvGame1, game0Gamename);
            TextViewBindingAdapter.setText(this.tvGame2, game1Gamename);
            TextViewBindingAdapter.setText(this.tvGame3, game2Gamename);
            TextViewBindingAdapter.setText(this.tvType1, game0Typeword);
            TextViewBindingAdapter.setText(this.tvType2, game1Typeword);
            TextViewBindingAdapter.setText(this.tvType3, game2Typeword);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private AllGameResult.ListsBean value;
        /**
         * Stores the entry and returns null for a null entry, so setOnClickListener then removes
         * the row's handler instead of attaching one with no entry.
         */
        public OnClickListenerImpl1 setValue(AllGameResult.ListsBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the stored entry's gotoGame.
         */
        @Override
        public void onClick(View arg0) {
            this.value.gotoGame(arg0);
        }
    }
    /**
     * Has the same behavior as OnClickListenerImpl1 and is used for list index 2.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private AllGameResult.ListsBean value;
        public OnClickListenerImpl2 setValue(AllGameResult.ListsBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.gotoGame(arg0);
        }
    }
    /**
     * Has the same forwarding behavior and is used for list index 0.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AllGameResult.ListsBean value;
        public OnClickListenerImpl setValue(AllGameResult.ListsBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.gotoGame(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
