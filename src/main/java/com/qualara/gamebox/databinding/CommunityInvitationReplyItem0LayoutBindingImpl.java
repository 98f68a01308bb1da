/*
 * Maps an inflated community_invitation_reply_item_0_layout and binds level to its VIP badge. The
 * constructor requests a seven-slot array from mapBindings, hands the six id-bearing views to the
 * base class and calls invalidateAll to schedule the first pass. setLevel marks bit 0x1 and
 * requests a rebind. executeBindings clears the flags and, if any was set, sends the unboxed level
 * with vipImg to DataBindingHelper.setVipLevel.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

/**
 * Binding for community_invitation_reply_item_0_layout, the parent comment row of the replies sheet; level shows the VIP badge.
 */
public class CommunityInvitationReplyItem0LayoutBindingImpl extends CommunityInvitationReplyItem0LayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its array slot. Slot 0 is the root, so the ids fill 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.vip_img, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.tag, 5);
        sViewsWithIds.put(R.id.like, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CommunityInvitationReplyItem0LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommunityInvitationReplyItem0LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes match sViewsWithIds: content is 4, icon 1, like 6, name 2, tag 5, vipImg 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag is removed from the root; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. The 0x3 mask in executeBindings still
                // catches it, so level is rebound.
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
        // Routes id 19 to setLevel; for any other id the method returns false. A non-Integer value
        // throws at the cast.
        if (19 == variableId) {
            setLevel((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores, flags 0x1 under the lock, notifies id 19 and schedules a rebind; vipImg is updated
     * later, in executeBindings.
     */
    public void setLevel(@Nullable java.lang.Integer Level) {
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Read after the flags are cleared, so a setLevel during the pass sets its bit again and
        // schedules another pass.
        java.lang.Integer level = mLevel;
        // Example: the constructor leaves 0x2, and setLevel(7) makes 0x3. The test passes, and
        // setVipLevel gets vipImg and 7; a null level would arrive as 0.
        if ((dirtyFlags & 0x3L) != 0) {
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
