/*
 * Binds the deal layout to two variables, a click listener and a game name, each with its own
 * dirty bit: 0x1 and 0x2. invalidateAll sets bit 0x4. executeBindings tests the masks 0x5 and 0x6,
 * so each variable's views update when that variable changes or after a full invalidation. The
 * name sets the text of ivSearch and shows ivClear only when the name is non-empty. The listener
 * is wrapped in a reused OnClickListenerImpl and installed on tvNotice. Each setter stores its
 * value, sets its bit under the lock, notifies its property id and requests a rebind.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

public class FragmentDealBindingImpl extends FragmentDealBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 through 3 are not listed. They hold the root frame and the three views driven by
        // expressions, whose tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.tv_dynamic, 7);
        sViewsWithIds.put(R.id.tv_sell, 8);
        sViewsWithIds.put(R.id.tv_record, 9);
        sViewsWithIds.put(R.id.tv_service, 10);
        sViewsWithIds.put(R.id.tv_sort, 11);
        sViewsWithIds.put(R.id.bar, 12);
        sViewsWithIds.put(R.id.refresh_layout, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.btn_sell, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // listeners
    private OnClickListenerImpl onClickListenerImpl;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must keep the superclass constructor's parameter order, so
        // reordering the table or this list hands views to the wrong fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.ivClear.setTag(null);
        this.ivSearch.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tvNotice.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of the full-invalidation bit, which both masks 0x5 and 0x6 in
                // executeBindings include.
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 9 are the same ids that setClickListener and setGameName pass to
        // notifyPropertyChanged. Any other id returns false. A value of the wrong type fails its
        // cast.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setGameName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Only this variable's bit is added, so a pass triggered by the listener alone skips
            // the name-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setGameName(@Nullable java.lang.String GameName) {
        this.mGameName = GameName;
        synchronized(this) {
            // Bit 0x2 selects the name block and its view updates through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
            // The bits are copied and cleared in one locked step. A setter call during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String gameName = mGameName;
        boolean gameNameInt0Boolean = false;
        OnClickListenerImpl clickListenerOnClick = null;
        int gameNameInt0InVISIBLEVISIBLEGONE = 0;
        int gameNameLength = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener leaves clickListenerOnClick null, so tvNotice gets a null click
            // listener below. Otherwise the single wrapper is created on first use and then
            // repointed through setValue on later passes.
            if (clickListener != null) {
                // read clickListener::onClick
                clickListenerOnClick = (((onClickListenerImpl == null) ? (onClickListenerImpl = new OnClickListenerImpl()) : onClickListenerImpl).setValue(clickListener));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // A null name leaves the length at 0, so null and an empty string both hide ivClear.
            // For example, "abc" gives length 3, true, VISIBLE, while null gives GONE.
            if (gameName != null) {
                // read gameName.length()
                gameNameLength = gameName.length();
            }


                // read (gameName.length()) > (0)
                gameNameInt0Boolean = (gameNameLength) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(gameNameInt0Boolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (gameName.length()) > (0) ? View.VISIBLE : View.GONE
                gameNameInt0InVISIBLEVISIBLEGONE = ((gameNameInt0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility and text share the 0x6 mask, so they always update together from the same
            // snapshot of the name.
            this.ivClear.setVisibility(gameNameInt0InVISIBLEVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivSearch, gameName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvNotice.setOnClickListener(clickListenerOnClick);
        }
    }
    /**
     * Forwards clicks to whichever listener was last given to setValue, which lets one instance
     * stay installed while the target changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null target returns null, so the caller installs no listener. A non-null target
            // returns this wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The call goes through to value, which holds the target from the most recent setValue
            // call.
            this.value.onClick(arg0); 
        }
    }
}
