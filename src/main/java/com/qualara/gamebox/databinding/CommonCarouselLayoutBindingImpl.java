/*
 * Carries one Carousel variable into common_carousel_layout and pushes its slide_pic into image.
 * setVariable and setData feed mData; setData raises bit 0x1 of mDirtyFlags and asks for a rebind,
 * and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and
 * calls DataBindingHelper.setImg when either bit is set. onFieldChange ignores everything, so
 * changing a Carousel's fields after setData shows nothing until setData or invalidateAll runs
 * again.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

/**
 * Binding for common_carousel_layout, one carousel page; data.slide_pic is loaded into image.
 */
public class CommonCarouselLayoutBindingImpl extends CommonCarouselLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CommonCarouselLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root at 0 and image at 1, as mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonCarouselLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh, separate from 0x1 for data; executeBindings tests
                // both through the mask 0x3, so after construction image is bound once even if
                // setData is never called, receiving a null slide_pic.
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
        // Id 4 is routed to setData, the same id setData notifies; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (4 == variableId) {
            setData((com.qualara.gamebox.domain.Carousel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.qualara.gamebox.domain.Carousel Data) {
        // mData is stored before the dirty bit is raised, so executeBindings, which reads mData
        // after taking the flags, sees the value that set the bit.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setData calls before the pass bind only the latest Carousel.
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
        com.qualara.gamebox.domain.Carousel data = mData;
        // Example: setData(c) after an earlier pass leaves flags at 0x1; 0x1 & 0x3 is 1, so setImg
        // runs with c.getSlide_pic(). With flags at 0, image is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dataSlidePic = null;
            // A null Carousel does not throw here; dataSlidePic stays null and setImg is still
            // called with it.
            if (data != null) {
                // read data.slide_pic
                dataSlidePic = data.getSlide_pic();
            }
            com.qualara.gamebox.util.DataBindingHelper.setImg(this.image, dataSlidePic, (android.graphics.drawable.Drawable) null, 0, false);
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
