/*
 * Binds a layout whose root ConstraintLayout holds three copies of one inner item layout, exposed
 * as item1, item2 and item3, and keeps those child bindings in step with this one. A 64-bit dirty
 * mask records what needs rebinding: 0x1, 0x2 and 0x4 for a change reported by each child, and 0x8
 * for a full refresh. invalidateAll sets the refresh bit, invalidates every child and requests a
 * rebind. executeBindings then clears the mask and runs each child's pending bindings. Lifecycle
 * owner updates and pending-binding queries reach this binding and all three children.
 */
package com.qualara.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qualara.gamebox.R;

public class RecyclerItem3LayoutBindingImpl extends RecyclerItem3LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at index 0 plus one slot for each of the three includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (view 0) includes the inner layout three times, into binding slots 1, 2 and 3;
        // the constructor casts exactly those slots to the child bindings, so both orders must
        // match.
        sIncludes.setIncludes(0, 
            new String[] {"recycler_item_3_inner_layout", "recycler_item_3_inner_layout", "recycler_item_3_inner_layout"},
            new int[] {1, 2, 3},
            new int[] {R.layout.recycler_item_3_inner_layout,
                R.layout.recycler_item_3_inner_layout,
                R.layout.recycler_item_3_inner_layout});
        // Null here means no view beyond the root and the includes is looked up by id.
        sViewsWithIds = null;
    }

    public RecyclerItem3LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 4-element array, ordered as sIncludes declares,
        // before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerItem3LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local fields, one per child binding; onFieldChange receives them
        // as local ids 0, 1 and 2 in the order item1, item2, item3.
        super(bindingComponent, root, 3
            , (RecyclerItem3InnerLayoutBinding) bindings[1]
            , (RecyclerItem3InnerLayoutBinding) bindings[2]
            , (RecyclerItem3InnerLayoutBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag that marked the wrapper for mapping, so the view no longer carries a
        // binding marker.
        this.wrapper.setTag(null);
        // Links each child to this parent binding, so a rebind requested by a child is handled
        // through this binding.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        // Associates this binding with the root view, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it drops any pending child bits; the children
                // are invalidated on their own just below.
                mDirtyFlags = 0x8L;
        }
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own mask is read under the lock; the children are asked outside it,
            // and the first true answer ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow constructor order (0 → item1, 1 → item2, 2 → item3); any other id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem1((RecyclerItem3InnerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeItem2((RecyclerItem3InnerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeItem3((RecyclerItem3InnerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem1(RecyclerItem3InnerLayoutBinding Item1, int fieldId) {
        // Only field id 0 marks item1 dirty (bit 0x1); returning true tells the caller a rebind is
        // needed, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2(RecyclerItem3InnerLayoutBinding Item2, int fieldId) {
        // Same rule for item2, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem3(RecyclerItem3InnerLayoutBinding Item3, int fieldId) {
        // Same rule for item3, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a change that arrives mid-pass sets a fresh
            // bit and gets its own later rebind.
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings synchronously, in the order item1, item2, item3.
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is answered with true and nothing is
        // stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item1
        flag 1 (0x2L): item2
        flag 2 (0x4L): item3
        flag 3 (0x8L): null
    flag mapping end*/
}
