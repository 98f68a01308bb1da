/*
 * Concrete binding for the community layout with no variables and no data expressions. The
 * constructor maps fifteen slots from the inflated tree, hands fourteen id-tagged views to the
 * superclass and keeps the root ConstraintLayout from slot 0. invalidateAll still sets a bit and
 * requests a rebind, so hasPendingBindings reports true until executeBindings runs. That pass only
 * clears the flags.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

public class FragmentCommunityBindingImpl extends FragmentCommunityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 through 14 are listed by id. Slot 0 is the root layout, which the constructor
        // reads directly.
        sViewsWithIds.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.wrapper, 4);
        sViewsWithIds.put(R.id.my_community, 5);
        sViewsWithIds.put(R.id.community_wrapper, 6);
        sViewsWithIds.put(R.id.community_1, 7);
        sViewsWithIds.put(R.id.community_2, 8);
        sViewsWithIds.put(R.id.community_3, 9);
        sViewsWithIds.put(R.id.community_4, 10);
        sViewsWithIds.put(R.id.community_5, 11);
        sViewsWithIds.put(R.id.tablayout, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.invitation, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 covers slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must match the parameter order of the superclass
        // constructor. For example, slot 7 goes to community1 and slot 6 goes to communityWrapper.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once mapping has used it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Invalidating at construction leaves a pass pending, so the binding counts as having
        // pending bindings until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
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
        // Any id is answered with true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so there is no observed field whose change
        // could need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits under the lock is the whole pass and ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
