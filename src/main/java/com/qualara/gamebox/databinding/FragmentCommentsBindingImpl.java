/*
 * Binds the comments layout to one data object and hides its content list when that object has no
 * entries. setData stores the object, sets dirty bit 0x1 and asks for a rebind. executeBindings
 * later takes and clears the dirty bits under the object's lock, then reads data, datanews and gl
 * in turn and shows contentLayout only when gl holds entries. The static table gives the slot in
 * the bindings array that mapBindings fills for each id-tagged view, and the private constructor
 * hands those slots to the superclass by position. invalidateAll sets bit 0x2, so the first pass
 * runs even before any data is set.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

public class FragmentCommentsBindingImpl extends FragmentCommentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slots 0 and 1 are not
        // listed: they hold the root scroll view and contentLayout, whose tags the constructor
        // clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_score, 2);
        sViewsWithIds.put(R.id.tv_score_sup, 3);
        sViewsWithIds.put(R.id.ratingbar, 4);
        sViewsWithIds.put(R.id.score_number, 5);
        sViewsWithIds.put(R.id.iv_line, 6);
        sViewsWithIds.put(R.id.ll_s1, 7);
        sViewsWithIds.put(R.id.pb_1, 8);
        sViewsWithIds.put(R.id.ll_s2, 9);
        sViewsWithIds.put(R.id.pb_2, 10);
        sViewsWithIds.put(R.id.ll_s3, 11);
        sViewsWithIds.put(R.id.pb_3, 12);
        sViewsWithIds.put(R.id.ll_s4, 13);
        sViewsWithIds.put(R.id.pb_4, 14);
        sViewsWithIds.put(R.id.ll_s5, 15);
        sViewsWithIds.put(R.id.pb_5, 16);
        sViewsWithIds.put(R.id.gamename, 17);
        sViewsWithIds.put(R.id.strategy_list, 18);
        sViewsWithIds.put(R.id.fragment_comments, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 covers slots 0 through 19, and 19 is the highest slot used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are positional and must stay in the superclass constructor's parameter order. The
     * 0 means no observable fields are tracked, which is why onFieldChange has nothing to react
     * to.
     */
    private FragmentCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[3]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);

        // The binding is attached to the root view before the first rebind is scheduled, so later
        // lookups from that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR: 0x2 is the full-invalidation bit,
                // and the 0x3 mask in executeBindings catches it just as it catches the data bit
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether a setter set it or invalidateAll did, until
            // executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id that setData passes to notifyPropertyChanged. Any other id returns
        // false, so the caller learns the value was not taken. A value that is not a CBean fails
        // the cast.
        if (4 == variableId) {
            setData((com.qualara.gamebox.domain.GameDtailsCommentResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.qualara.gamebox.domain.GameDtailsCommentResult.CBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Only the flag update is locked, because executeBindings reads and resets the flags
            // under the same lock.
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
            // The bits are copied and cleared in one locked step. A setData call that lands during
            // this pass sets fresh bits and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualara.gamebox.domain.GameDtailsCommentResult.CBean data = mData;
        java.util.List<com.qualara.gamebox.domain.GameDtailsCommentResult.CBean.DatanewsBean.GlBean> dataDatanewsGl = null;
        boolean dataDatanewsGlSizeInt0 = false;
        com.qualara.gamebox.domain.GameDtailsCommentResult.CBean.DatanewsBean dataDatanews = null;
        int dataDatanewsGlSizeInt0ViewGONEViewVISIBLE = 0;
        int dataDatanewsGlSizeInt = 0;

        // The block runs when data changed (0x1) or after invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // Each null in the chain leaves the size at 0. A null data, a null datanews or a
                // null gl list therefore all count as empty.
                if (data != null) {
                    // read data.datanews
                    dataDatanews = data.getDatanews();
                }


                if (dataDatanews != null) {
                    // read data.datanews.gl
                    dataDatanewsGl = dataDatanews.getGl();
                }


                if (dataDatanewsGl != null) {
                    // read data.datanews.gl.size()
                    dataDatanewsGlSizeInt = dataDatanewsGl.size();
                }


                // read (data.datanews.gl.size()) == (0)
                dataDatanewsGlSizeInt0 = (dataDatanewsGlSizeInt) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDatanewsGlSizeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (data.datanews.gl.size()) == (0) ? View.GONE : View.VISIBLE
                dataDatanewsGlSizeInt0ViewGONEViewVISIBLE = ((dataDatanewsGlSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // contentLayout is the only view this binding changes; the others are only passed to
            // the superclass.
            this.contentLayout.setVisibility(dataDatanewsGlSizeInt0ViewGONEViewVISIBLE);
        }
    }
}
