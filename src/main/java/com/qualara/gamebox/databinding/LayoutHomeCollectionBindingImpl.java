/*
 * Fills the collection card from a MainDataResult.Collection. setData stores the value, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later copies title, describe and the image URL
 * into the views and makes a tap on the whole card call data.onClick. mDirtyFlags is the state the
 * setters and the binding pass share, and it is always read and written under the object lock.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

/**
 * Binding for layout_home_collection, a collection card on the home page; a click opens the collection through data.onClick.
 */
public class LayoutHomeCollectionBindingImpl extends LayoutHomeCollectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutHomeCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, which the constructor below casts as 0 root
        // LinearLayout, 1 image, 2 title, 3 describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHomeCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.describe.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag tied to no variable, but it lies inside the 0x3 mask that
                // executeBindings tests, so a full invalidation refreshes texts, image and click
                // listener even if setData was never called.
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
        // 4 is the id this binding uses for data, the same one setData passes to
        // notifyPropertyChanged; any other id returns false, telling the caller this layout has no
        // such variable.
        if (4 == variableId) {
            // A value that is not a Collection throws ClassCastException here.
            setData((com.qualara.gamebox.domain.MainDataResult.Collection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.qualara.gamebox.domain.MainDataResult.Collection Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both causes are served by one binding
            // pass.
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
            // Flags are copied and zeroed under the lock, so a setData that races with this pass
            // sets a fresh bit and schedules its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so texts, image and listener all come from the same object even if
        // setData runs during the pass.
        com.qualara.gamebox.domain.MainDataResult.Collection data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dataTitle = null;
            java.lang.String dataDescribe = null;
            java.lang.String dataImgUrl = null;
            // With data null all three strings stay null, so both texts are cleared and setImg
            // receives a null URL.
            if (data != null) {
                dataTitle = data.getTitle();
                dataDescribe = data.getDescribe();
                dataImgUrl = data.getImgUrl();
            }
            com.qualara.gamebox.util.DataBindingHelper.setImg(this.image, dataImgUrl, (android.graphics.drawable.Drawable) null, 8, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describe, dataDescribe);
        }
        // Same mask as above: the listener is rebuilt whenever data changes or everything is
        // invalidated, and null data removes the card's click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // read data::onClick
            this.mboundView0.setOnClickListener(data != null ? data::onClick : null);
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
