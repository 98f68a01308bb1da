/*
 * Binds recycler_item_2_layout, whose included recycler_item_1_layout is held as the child binding
 * top. Calls are forwarded to the child so the two stay in step. invalidateAll dirties both.
 * hasPendingBindings reports either one's pending work. setLifecycleOwner passes the owner down.
 * executeBindings clears this binding's flags and then has top run its own pass. This layout
 * itself has no expressions, so the child does all the binding work.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecyclerItem2LayoutBindingImpl extends RecyclerItem2LayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 0 (the root) contains the include named recycler_item_1_layout. Its
        // binding goes into slot 1 and is inflated from that layout id.
        sIncludes.setIncludes(0
            , new String[] {"recycler_item_1_layout"}
            , new int[] {1}
            , new int[] {com.qualara.gamebox.R.layout.recycler_item_1_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are views found by id.
        sViewsWithIds.put(com.qualara.gamebox.R.id.wrapper, 2);
        sViewsWithIds.put(com.qualara.gamebox.R.id.player, 3);
        sViewsWithIds.put(com.qualara.gamebox.R.id.cover, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerItem2LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the include, and three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerItem2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the child binding itself, not a view, which is why it is cast to
        // RecyclerItem1LayoutBinding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.qualara.gamebox.view.video.SubStandardVideoPlayer) bindings[3]
            , (com.qualara.gamebox.databinding.RecyclerItem1LayoutBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links top to this binding, so a rebind that top requests is routed through this one.
        setContainedBinding(this.top);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. top is invalidated too, so the first pass refreshes
                // both.
                mDirtyFlags = 0x2L;
        }
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is still pending when only the child has work left.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so both follow one lifecycle.
        top.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the top child binding.
                return onChangeTop((com.qualara.gamebox.databinding.RecyclerItem1LayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(com.qualara.gamebox.databinding.RecyclerItem1LayoutBinding Top, int fieldId) {
        // 0: the included binding changed as a whole
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x1. executeBindings does not test individual bits, so any change leads
                    // to the same pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first. Then top is told to run its pending bindings, since all
            // expressions live in the child.
            mDirtyFlags = 0;
        }
        executeBindingsOn(top);
    }
    // dirty flags: 0x1L top, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
