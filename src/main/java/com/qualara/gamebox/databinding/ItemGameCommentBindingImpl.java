/*
 * Fills one comment row from a GameDtailsCommentResult.CBean.CommentsBean.ListsBean: avatar, name,
 * text, time, likes count and liked state. Unlike a plain row, setData registers the bean in
 * observable slot 0, so onFieldChange can mark the row dirty when the bean reports a change, and
 * the next executeBindings rewrites every view. The dirty flags are the only state these paths
 * share, and they are guarded by the object's lock. executeBindings takes and clears them in one
 * step before it reads the bean. The replies RecyclerView is exposed but never filled here.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

/**
 * Binding for item_game_comment, one player comment on a game: avatar, name, text, time, likes and the replies list.
 */
public class ItemGameCommentBindingImpl extends ItemGameCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id but no binding tag, so this map puts it at slot 6 of the
        // bindings array. The other views are found by their tags at slots 0 to 5.
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemGameCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are 0 root, 1 avatar, 2 name, 3 likes, 4 content, 5 time and 6 replies
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGameCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field slot is the one setData fills through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The parent constructor already stored tvGood from slot 3, so its tag is cleared through
        // that field.
        this.tvGood.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the all-ones start value and leaves only the
                // invalidate-all bit pending.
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
        // Only id 4 names data. Other ids return false, and a value of another type fails the
        // cast.
        if (4 == variableId) {
            setData((com.qualara.gamebox.domain.GameDtailsCommentResult.CBean.CommentsBean.ListsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.qualara.gamebox.domain.GameDtailsCommentResult.CBean.CommentsBean.ListsBean Data) {
        // Moves the listener from the previous bean to the new one before storing it, so changes
        // on a replaced bean stop reaching onFieldChange. A null bean just drops the old listener.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the data; the whole object (0), its good count (12) or liked flag (18) rebinds the row.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 12 || fieldId == 18)) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, so it schedules a rebind
            // with the data bit set.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualara.gamebox.domain.GameDtailsCommentResult.CBean.CommentsBean.ListsBean data = mData;
        // Any pending bit rebinds all six values. With a null bean the strings stay null and both
        // ints stay 0, so the likes text reads "0" and the view is not selected.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dataAvatar = null;
            java.lang.String dataFullName = null;
            java.lang.String dataContent = null;
            java.lang.String dataCreatetime = null;
            int dataGood = 0;
            int dataIsgood = 0;
            if (data != null) {
                dataAvatar = data.getAvatar();
                dataFullName = data.getFull_name();
                dataContent = data.getContent();
                dataCreatetime = data.getCreatetime();
                dataGood = data.getGood();
                dataIsgood = data.getIsgood();
            }
            // The avatar string and the ic_user drawable go to DataBindingHelper.setImg. The
            // drawable is resolved with the image view's own context.
            com.qualara.gamebox.util.DataBindingHelper.setImg(this.mboundView1, dataAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_user), 0, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataCreatetime);
            // valueOf turns the count into text, so a count of 12 is shown as "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGood, java.lang.String.valueOf(dataGood));
            // The view is selected only when isgood is exactly 1. A value of 0, 2 or any other
            // number clears the selection.
            this.tvGood.setSelected(dataIsgood == 1);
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
