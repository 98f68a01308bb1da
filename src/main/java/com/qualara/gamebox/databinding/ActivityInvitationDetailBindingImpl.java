/*
 * Builds the activity_invitation_detail binding and keeps one variable, level, in step with the
 * VIP badge view. mapBindings gathers the root and 27 id'd views into 28 slots, and the private
 * constructor casts them and hands them to the base class in its parameter order, not slot order.
 * setVariable and setLevel mark level dirty and request a rebind; executeBindings then takes the
 * flags under the lock and, if level changed or everything was invalidated, passes vipImg and the
 * unboxed level to DataBindingHelper.setVipLevel.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

/**
 * Binding for activity_invitation_detail; level shows the author's VIP badge.
 */
public class ActivityInvitationDetailBindingImpl extends ActivityInvitationDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.menu, 5);
        sViewsWithIds.put(R.id.coordinator, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.appbar_wrapper, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.icon, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.vip_img, 12);
        sViewsWithIds.put(R.id.time, 13);
        sViewsWithIds.put(R.id.follow, 14);
        sViewsWithIds.put(R.id.webview_nest, 15);
        sViewsWithIds.put(R.id.webview, 16);
        sViewsWithIds.put(R.id.tag, 17);
        sViewsWithIds.put(R.id.tablayout_wrapper, 18);
        sViewsWithIds.put(R.id.comment_num, 19);
        sViewsWithIds.put(R.id.desc, 20);
        sViewsWithIds.put(R.id.asc, 21);
        sViewsWithIds.put(R.id.recyclerview, 22);
        sViewsWithIds.put(R.id.bottom, 23);
        sViewsWithIds.put(R.id.comment_text, 24);
        sViewsWithIds.put(R.id.comment, 25);
        sViewsWithIds.put(R.id.like, 26);
        // The 27 ids fill slots 1 to 27; with the root in slot 0, that gives the 28 slots asked
        // for below.
        sViewsWithIds.put(R.id.collect, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityInvitationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view in the layout changes type, its cast here throws.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[10]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.webkit.WebView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so a lookup from the view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and 0x1 for a new level; the constructor leaves
                // 0x2 set, so the first pass applies the badge even if level was never set.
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
        // 19 is the variable id taken as level; it is unrelated to slot 19, comment_num, in the
        // view table. Any other id returns false.
        if (19 == variableId) {
            // A value that is not an Integer throws ClassCastException here.
            setLevel((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLevel(@Nullable java.lang.Integer Level) {
        this.mLevel = Level;
        synchronized(this) {
            // The bit is OR-ed in so a pending full rebind (0x2) isn't lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change under the same id 19 before the rebind is
        // scheduled.
        notifyPropertyChanged(19);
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
        java.lang.Integer level = mLevel;
        // 0x3 catches either bit: after setLevel(3) the flags are 0x1 and the badge gets 3; after
        // invalidateAll they are 0x2 and it gets the current level again.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null level into 0, so an unset level still reaches setVipLevel as
            // 0.
            com.qualara.gamebox.util.DataBindingHelper.setVipLevel(this.vipImg, androidx.databinding.ViewDataBinding.safeUnbox(level));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): level
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
