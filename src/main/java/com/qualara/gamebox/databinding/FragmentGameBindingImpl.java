/*
 * Implements the fragment_game binding: it locates every view once, then keeps the visibility of
 * several sections in step with the data and isH5 variables. Each setter stores a value, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and recomputes only the parts whose inputs changed. The two included collection
 * bindings are registered as contained bindings, so invalidation, pending-binding checks, the
 * lifecycle owner and execution are forwarded to them. Visibility values are Android View
 * constants: 0 is VISIBLE and 8 is GONE.
 */
package com.qualara.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MainDataResult;

import java.util.List;

public class FragmentGameBindingImpl extends FragmentGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 of the bindings array is a container holding two includes of
        // layout_home_collection, whose bindings land in slots 6 and 7; 33 is the total size of
        // the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1,
                new String[]{"layout_home_collection", "layout_home_collection"},
                new int[]{6, 7},
                new int[]{R.layout.layout_home_collection, R.layout.layout_home_collection});
        // Maps view ids to slots 8 to 32. Slots 0 to 5 are located by binding tags instead, which
        // is why the constructor clears the tags on those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.cb_tab, 9);
        sViewsWithIds.put(R.id.ll_rebate, 10);
        sViewsWithIds.put(R.id.vf, 11);
        sViewsWithIds.put(R.id.tv_coupon, 12);
        sViewsWithIds.put(R.id.tv_task, 13);
        sViewsWithIds.put(R.id.tv_rank, 14);
        sViewsWithIds.put(R.id.tv_game_opening, 15);
        sViewsWithIds.put(R.id.re_djq, 16);
        sViewsWithIds.put(R.id.djq_list, 17);
        sViewsWithIds.put(R.id.rv_recommend, 18);
        sViewsWithIds.put(R.id.sb_recommend, 19);
        sViewsWithIds.put(R.id.rv_weeklytwo, 20);
        sViewsWithIds.put(R.id.indicator_weekly, 21);
        sViewsWithIds.put(R.id.tv_book, 22);
        sViewsWithIds.put(R.id.rv_new, 23);
        sViewsWithIds.put(R.id.recommend_list, 24);
        sViewsWithIds.put(R.id.indicator_recommend, 25);
        sViewsWithIds.put(R.id.li_class, 26);
        sViewsWithIds.put(R.id.type_text, 27);
        sViewsWithIds.put(R.id.type_game_list, 28);
        sViewsWithIds.put(R.id.change_wrapper, 29);
        sViewsWithIds.put(R.id.change_image, 30);
        sViewsWithIds.put(R.id.change_text, 31);
        sViewsWithIds.put(R.id.game_type_list, 32);
    }

    /**
     * Views without an id, held only through their slots: slot 1 hosts the included layouts, and
     * slots 2 to 4 are text views whose visibility executeBindings sets.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bit set of pending changes: 0x1 and 0x2 for the two included bindings, 0x4 for data, 0x8 for
     * isH5 and 0x10 for a full invalidate. It starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 33-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local fields, meaning the two contained collection bindings. Each cast
        // must match the view type found in that slot, or it throws.
        super(bindingComponent, root, 2
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[9]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.LinearLayout) bindings[29]
                , (com.qualara.gamebox.databinding.LayoutHomeCollectionBinding) bindings[6]
                , (com.qualara.gamebox.databinding.LayoutHomeCollectionBinding) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (com.qualara.gamebox.view.Indicator) bindings[25]
                , (com.qualara.gamebox.view.Indicator) bindings[21]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[24]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (com.qualara.gamebox.view.RecyclerViewScrollBar) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.AdapterViewFlipper) bindings[11]
        );
        // Registers the included bindings as local fields 0 and 1, so their change events arrive
        // in onFieldChange.
        setContainedBinding(this.collection1);
        setContainedBinding(this.collection2);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Once these views are held in fields, the tags used to find them are cleared.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.refresh.setTag(null);
        this.serverList.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass sets every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 lies in both the 0x14 and 0x18 masks, so it forces
            // both the data and isH5 sections to recompute.
            mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own dirty state, so each one is invalidated separately.
        collection1.invalidateAll();
        collection2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or either included binding still has work; the lock guards only
        // this binding's own flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (collection1.hasPendingBindings()) {
            return true;
        }
        if (collection2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setData((com.qualara.gamebox.domain.MainDataResult) variable);
        } else if (14 == variableId) {
            setIsH5((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.qualara.gamebox.domain.MainDataResult Data) {
        this.mData = Data;
        // Holding the lock keeps this OR from racing with executeBindings, which reads and clears
        // the flags under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // can be applied in one pass.
        super.requestRebind();
    }

    public void setIsH5(@Nullable java.lang.Boolean IsH5) {
        this.mIsH5 = IsH5;
        synchronized (this) {
            // 0x8 falls only in the 0x18 mask, so only the two isH5-dependent text views are
            // recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so both included bindings observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.collection1.setLifecycleOwner(lifecycleOwner);
        this.collection2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two contained bindings registered in the constructor; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCollection1((com.qualara.gamebox.databinding.LayoutHomeCollectionBinding) object, fieldId);
            case 1:
                return onChangeCollection2((com.qualara.gamebox.databinding.LayoutHomeCollectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCollection1(com.qualara.gamebox.databinding.LayoutHomeCollectionBinding Collection1, int fieldId) {
        // Only fieldId 0, which data binding uses for a change to the whole object, counts here.
        // It sets bit 0x1, and returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCollection2(com.qualara.gamebox.databinding.LayoutHomeCollectionBinding Collection2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. A setter that runs during this pass sets fresh
            // bits that drive the next pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so the whole pass works from one consistent
        // value.
        MainDataResult data = mData;
        java.lang.Boolean isH5 = mIsH5;
        MainDataResult.Collection dataCollection1 = null;
        MainDataResult.Collection dataCollection2 = null;
        List<MainDataResult.GetserverBean> dataGetserver = null;
        boolean dataCollection1Null = false;
        boolean dataCollection2Null = false;
        boolean dataGetserverNotNull = false;
        int collection1Visibility = 0;
        int collection2Visibility = 0;

        // 0x14 means data changed or everything was invalidated.
        if ((dirtyFlags & 0x14L) != 0) {

            // With null data all three reads stay null, so both collections and the server list
            // end up GONE.
            if (data != null) {
                // read data.collection1
                dataCollection1 = data.getCollection1();
                // read data.collection2
                dataCollection2 = data.getCollection2();
                // read data.getserver
                dataGetserver = data.getGetserver();
            }

            // read data.collection1 == null
            dataCollection1Null = dataCollection1 == null;
            // read data.collection2 == null
            dataCollection2Null = dataCollection2 == null;
            // read data.getserver != null
            dataGetserverNotNull = dataGetserver != null;
            // These higher bits only record which branch was taken, and they stay in the local
            // copy; of them, only 0x1000 is read later.
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= dataCollection1Null ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= dataCollection2Null ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (dataGetserverNotNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // read data.collection1 == null ? 8 : 0
            collection1Visibility = dataCollection1Null ? 8 : 0;
            // read data.collection2 == null ? 8 : 0
            collection2Visibility = dataCollection2Null ? 8 : 0;
        }
        // read isH5
        boolean isH5Unboxed = false;
        // read isH5 ? 0 : 8
        int isH5ShownVisibility = 0;
        // read isH5 ? 8 : 0
        int isH5HiddenVisibility = 0;

        // 0x18 means isH5 changed or everything was invalidated. safeUnbox turns null into false,
        // so a null isH5 shows mboundView2 and hides mboundView3.
        if ((dirtyFlags & 0x18L) != 0) {

            isH5Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(isH5);
            if ((dirtyFlags & 0x18L) != 0) {
                if (isH5Unboxed) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
            }

            isH5ShownVisibility = isH5Unboxed ? 0 : 8;
            isH5HiddenVisibility = isH5Unboxed ? 8 : 0;
        }
        // read data.getserver.size() > 0 ? 0 : 8
        int serverListNotEmptyVisibility = 0;

        // 0x1000 is set only when getserver is non-null, so the size check runs only then. For
        // example, an empty list gives size 0 and visibility 8, so the server list is hidden even
        // though data is present.
        if ((dirtyFlags & 0x1000L) != 0) {

            // read data.getserver.size() > 0
            boolean serverListNotEmpty = (dataGetserver != null ? dataGetserver.size() : 0) > 0;
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= serverListNotEmpty ? 0x40L : 0x20L;
            }

            serverListNotEmptyVisibility = serverListNotEmpty ? 0 : 8;
        }
        // read data.getserver != null ? (data.getserver.size() > 0 ? 0 : 8) : 8
        int serverListVisibility = 0;

        if ((dirtyFlags & 0x14L) != 0) {
            // A null list gives 8 directly, while a non-null list takes the size-based result. So
            // serverList is shown only for a list with at least one entry.
            serverListVisibility = dataGetserverNotNull ? serverListNotEmptyVisibility : 8;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Each included layout is hidden when its collection is null, and it is still handed
            // that value, null included.
            this.collection1.getRoot().setVisibility(collection1Visibility);
            this.collection1.setData(dataCollection1);
            this.collection2.getRoot().setVisibility(collection2Visibility);
            this.collection2.setData(dataCollection2);
            // mboundView4 and serverList share one visibility, so they appear and disappear
            // together.
            this.mboundView4.setVisibility(serverListVisibility);
            this.serverList.setVisibility(serverListVisibility);
        }
        // The two views get opposite visibilities: when isH5 is true, mboundView2 is GONE and
        // mboundView3 is VISIBLE, and the reverse otherwise.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView2.setVisibility(isH5HiddenVisibility);
            this.mboundView3.setVisibility(isH5ShownVisibility);
        }
        // Runs the included layouts' pending bindings after their data was set above, so they show
        // the new collections in this same pass.
        executeBindingsOn(collection1);
        executeBindingsOn(collection2);
    }
}
