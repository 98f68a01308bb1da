/*
 * Attaches the welfare layout to FragmentWelfareBinding, with a NestedScrollView as the root. It
 * binds one variable, a WelfareResult.CBean called data. setData stores it, marks flag 0x1 and
 * schedules a rebind. executeBindings reads data's coupon list and shows or hides djqList based on
 * it. A full invalidation (flag 0x2) runs the same check, so the list's visibility always matches
 * the last data set, including null.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

/**
 * Binding for fragment_welfare, the welfare tab of a game: rebate, coupons, activities and gifts; data hides the coupon list when it is empty.
 */
public class FragmentWelfareBindingImpl extends FragmentWelfareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root NestedScrollView takes slot 0, and these ids fill slots 1 to 11 in layout
        // order.
        sViewsWithIds.put(R.id.tv_rebate_title, 1);
        sViewsWithIds.put(R.id.apply_fanli_btn, 2);
        sViewsWithIds.put(R.id.fanli, 3);
        sViewsWithIds.put(R.id.s1, 4);
        sViewsWithIds.put(R.id.djq_list, 5);
        sViewsWithIds.put(R.id.jianjie_tv_fuli, 6);
        sViewsWithIds.put(R.id.jianjie_activity, 7);
        sViewsWithIds.put(R.id.s2, 8);
        sViewsWithIds.put(R.id.tv_gift_title, 9);
        sViewsWithIds.put(R.id.gift_tab, 10);
        sViewsWithIds.put(R.id.jianjie_gift, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWelfareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the slot count, the highest slot (11) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so apply_fanli_btn from slot 2 comes
        // first and tv_rebate_title from slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // The root here is a NestedScrollView, not a LinearLayout, so the cast must match the
        // layout's top element.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces a pending data flag. The 0x3 mask still treats 0x2 as a
                // reason to rebind.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 4 is data, the same id sent to notifyPropertyChanged. A value of another
        // type fails the cast.
        if (4 == variableId) {
            setData((com.qualara.gamebox.domain.WelfareResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.qualara.gamebox.domain.WelfareResult.CBean Data) {
        // Written before the locked flag update, so executeBindings reads this value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualara.gamebox.domain.WelfareResult.CBean data = mData;
        // For example, data holding three coupons gives size 3, which makes djqList VISIBLE. A
        // null list or an empty list makes it GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            java.util.List<?> dataCoupons = null;
            // A null data leaves dataCoupons null, so the list is hidden instead of throwing.
            if (data != null) {
                // read data.coupons
                dataCoupons = data.getCoupons();
            }
            // read data.coupons == null || data.coupons.size() == 0 ? View.GONE : View.VISIBLE
            this.djqList.setVisibility(dataCoupons == null || dataCoupons.size() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
