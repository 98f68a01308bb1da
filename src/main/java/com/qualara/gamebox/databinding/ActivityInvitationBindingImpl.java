/*
 * Binding for the invitation layout, which holds no variables or binding expressions. The
 * constructor has mapBindings collect the root ConstraintLayout and nine id-mapped views into a
 * ten-slot array. It hands them to the base class in its parameter order, then sets one dirty bit
 * so a single empty executeBindings pass follows.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import com.qualara.gamebox.R;

public class ActivityInvitationBindingImpl extends ActivityInvitationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array. The constructor reads them out of order;
        // for example, bottom is slot 5 but the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.send, 2);
        sViewsWithIds.put(R.id.et_title, 3);
        sViewsWithIds.put(R.id.rich_edit, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.tag, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.text, 8);
        sViewsWithIds.put(R.id.select_image, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // State fields.
    private long mDirtyFlags = -1L;

    public ActivityInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 10 covers slot 0 for the root plus slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[7]
            , (com.elririx.richeditor.RichEditText) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marking a pass as pending; hasPendingBindings stays true until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id reports success even though nothing is stored, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
