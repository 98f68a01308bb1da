/*
 * Attaches the rank layout to FragmentRankBinding and shows isHot as text. The public constructor
 * fills six slots from the view ids plus the bound tvSwitch. setIsHot stores the value, marks flag
 * 0x1 and requests a rebind. executeBindings then writes one of two fixed labels into tvSwitch. A
 * full invalidation (flag 0x2) rewrites the label in the same way.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

/**
 * Binding for fragment_rank: edition tabs, the hot/new switch and the ranked list; isHot names the list shown.
 */
public class FragmentRankBindingImpl extends FragmentRankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 has no id entry. tvSwitch fills it as the one view with a bound expression, so
        // the id-mapped views start at slot 2.
        sViewsWithIds.put(R.id.navigation, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers the root in slot 0, tvSwitch in slot 1 and the four id-mapped views in
        // slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qualara.gamebox.view.Navigation) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag of tvSwitch is cleared just like the root's, because it is the other view this
        // binding writes to.
        this.tvSwitch.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means "everything"; 0x1 is kept for isHot.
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
        // Variable id 15 maps to isHot, the same id passed to notifyPropertyChanged. Other ids
        // return false.
        if (15 == variableId) {
            setIsHot((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsHot(@Nullable java.lang.Boolean IsHot) {
        // The field is stored before the flag is raised under the lock, so the next
        // executeBindings reads the new value.
        this.mIsHot = IsHot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
        java.lang.Boolean isHot = mIsHot;
        // safeUnbox turns null into false. For example, isHot true writes the first label, while
        // false or null writes the second. Either flag, 0x1 from setIsHot or 0x2 from
        // invalidateAll, passes the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            // read isHot ? "热门榜" : "新游榜"
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwitch, androidx.databinding.ViewDataBinding.safeUnbox(isHot) ? "热门榜" : "新游榜");
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isHot
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
