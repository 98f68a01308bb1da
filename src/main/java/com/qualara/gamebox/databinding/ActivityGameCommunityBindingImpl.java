/*
 * Concrete binding for the activity_game_community layout. It locates all 26 views once, through
 * the id table, into the base class fields, and then has nothing to keep in sync. Its dirty-flag
 * bookkeeping still follows the ViewDataBinding contract: invalidateAll marks a pending pass, and
 * executeBindings only clears the flag, after which hasPendingBindings reports false.
 */
package com.qualara.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

public class ActivityGameCommunityBindingImpl extends ActivityGameCommunityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slots in the bindings array, and each must match the cast in the private
        // constructor; for example, swiperefresh is slot 1 and is cast to SwipeRefreshLayout
        // there. Slots 1 to 25 all come from this table, and slot 0 holds the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.collapsing, 4);
        sViewsWithIds.put(R.id.appbar_wrapper, 5);
        sViewsWithIds.put(R.id.game_bg, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.game_name, 8);
        sViewsWithIds.put(R.id.master_wrapper, 9);
        sViewsWithIds.put(R.id.user_1, 10);
        sViewsWithIds.put(R.id.user_2, 11);
        sViewsWithIds.put(R.id.user_3, 12);
        sViewsWithIds.put(R.id.master, 13);
        sViewsWithIds.put(R.id.game_region, 14);
        sViewsWithIds.put(R.id.follow, 15);
        sViewsWithIds.put(R.id.placeholder, 16);
        sViewsWithIds.put(R.id.notice_outer, 17);
        sViewsWithIds.put(R.id.notice_wrapper, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.iv_back, 20);
        sViewsWithIds.put(R.id.img, 21);
        sViewsWithIds.put(R.id.text, 22);
        sViewsWithIds.put(R.id.tablayout, 23);
        sViewsWithIds.put(R.id.viewpager, 24);
        sViewsWithIds.put(R.id.invitation, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGameCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 26 covers slot 0 for the root plus slots 1 to 25 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityGameCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. The casts pull each view out of its
        // slot in the order the base constructor declares.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.qualara.gamebox.base.FixCollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[7]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[21]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[10]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[11]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since every child was located through the id table; the
        // root is then tagged with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so one pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the only state is whether a pass is needed.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id, since this binding has no variable fields; the result is true
        // whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since there are no expressions to evaluate. It
        // makes hasPendingBindings return false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
