/*
 * Binds the gold layout by pushing two string variables and the current text of an EditText into
 * three TextViews. Setters and the et text watcher only set bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes a snapshot of the bits, clears them, and updates just
 * the views whose mask matches. The full rebind bit, set by invalidateAll from the constructor, is
 * part of every mask, so the first pass fills all views and attaches the text watcher.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import com.qualara.gamebox.R;

public class ActivityGoldBindingImpl extends ActivityGoldBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id, each with its slot index in the bindings array; slots 1 to 3 hold the
        // layout's bound TextViews instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 4);
        sViewsWithIds.put(R.id.et, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // marks the et text as changed so tvNumber gets rebound
    private InverseBindingListener etTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // The bit is set under the lock so it is not lost if executeBindings clears the flags at
        // the same moment.
        synchronized ( ActivityGoldBindingImpl.this) {
            long dirtyFlags = mDirtyFlags | 0x4L;
            mDirtyFlags = dirtyFlags;
        }
        requestRebind();
    }
};
    // dirty bits: 0x1 gold, 0x2 game, 0x4 et text, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ActivityGoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root LinearLayout, 1 to 3 are the bound TextViews, and 4 to
        // 6 follow sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (com.qualara.gamebox.view.Navigation) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGame.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass with the full rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped; 0x8 is in every mask
                // tested in executeBindings, so no view misses an update.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 11 and 7 return false, which tells the caller the variable was not
        // applied here.
        if (11 == variableId) {
            setGold((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setGame((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGold(java.lang.String Gold) {
        this.mGold = Gold;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 11 are told now, but the views change only in the later pass; bits from
        // several setter calls made before that pass are handled together.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setGame(java.lang.String Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock. A change that arrives during the pass sets
            // fresh bits and leads to another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gold = mGold;
        java.lang.String game = mGame;
        java.lang.String etJavaLangObjectNull = null;
        java.lang.String numberJavaLangObjectStringNumResources = null;
        android.text.Editable etGetText = null;

        // 0xc means et text changed or full rebind. Text "12" gives "12" followed by the num_0
        // string. If getText returns null, the prefix stays null and concatenation yields the text
        // "null" before num_0.
        if ((dirtyFlags & 0xcL) != 0) {
                etGetText = et.getText();
            if(etGetText != null) {
                etJavaLangObjectNull = etGetText.toString();
            }


                numberJavaLangObjectStringNumResources = (etJavaLangObjectNull) + (tvNumber.getResources().getString(R.string.num_0));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full rebind, so one is registered. It feeds
            // etTextAttrChanged, which sets 0x4 and drives the tvNumber update.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextAttrChanged);
        }
        // Example: setGold alone leaves 0x1. 0x1 & 0x9 is nonzero, so mboundView1 updates; 0x1 &
        // 0xa and 0x1 & 0xc are zero, so tvGame and tvNumber keep their text.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gold);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGame, game);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, numberJavaLangObjectStringNumResources);
        }
    }
}
