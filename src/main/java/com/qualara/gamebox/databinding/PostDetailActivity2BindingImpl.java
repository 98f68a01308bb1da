/*
 * Binds one PostDetailResult.CBean to the post detail screen. The constructor maps the inflated
 * view tree into a 19-slot array, passes the slots to the superclass, then calls invalidateAll so
 * the first pass writes every view. setData and the observable callbacks (onFieldChange, then
 * onChangeData) only set bits in mDirtyFlags and request a rebind. executeBindings takes those
 * bits under the lock, reads the getters, and writes only the views the bits cover. A change to
 * is_good alone updates only tvSetGood's selected state.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PostDetailActivity2BindingImpl extends PostDetailActivity2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts, so mapBindings creates no child
        // bindings.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 9 to 18 are found by id. Slot 0 is
        // the root, and slots 1 to 8 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualara.gamebox.R.id.navigation, 9);
        sViewsWithIds.put(com.qualara.gamebox.R.id.bottom, 10);
        sViewsWithIds.put(com.qualara.gamebox.R.id.tv_share, 11);
        sViewsWithIds.put(com.qualara.gamebox.R.id.tv_comment, 12);
        sViewsWithIds.put(com.qualara.gamebox.R.id.refresh, 13);
        sViewsWithIds.put(com.qualara.gamebox.R.id.app_bar, 14);
        sViewsWithIds.put(com.qualara.gamebox.R.id.rv_pic, 15);
        sViewsWithIds.put(com.qualara.gamebox.R.id.view, 16);
        sViewsWithIds.put(com.qualara.gamebox.R.id.rv_good, 17);
        sViewsWithIds.put(com.qualara.gamebox.R.id.rv_comment, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PostDetailActivity2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 19 entries because the highest slot used is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PostDetailActivity2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks: only data, registered as
        // local field 0 in setData. The casts must follow the parameter order of the abstract
        // constructor. Their indexes come from the map above; for example, the app bar is slot 14,
        // from the put for R.id.app_bar.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.qualara.gamebox.view.Navigation) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            );
        // mapBindings uses tags on these views to locate them, and once mapped the tags are
        // cleared.
        this.ivUser.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvNumComments.setTag(null);
        this.tvNumGood.setTag(null);
        this.tvSetGood.setTag(null);
        this.tvTime.setTag(null);
        this.tvTopic.setTag(null);
        this.tvUsername.setTag(null);
        // Stores this binding on the root so later lookups of a binding for the same root view
        // return this instance.
        setRootTag(root);
        // The constructor ends by marking everything dirty, so the first executeBindings fills
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. 0x4 falls inside both
                // masks that executeBindings tests (0x7 and 0x5), so both the is_good section and
                // the data section run.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is pending. This binding holds no child bindings, so no
            // other check is needed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of "data"
        if (4 == variableId) {
            setData((com.qualara.gamebox.ui.post.PostDetailResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.qualara.gamebox.ui.post.PostDetailResult.CBean Data) {
        // Registers the new object as local field 0, so its property change notifications arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 marks the whole object dirty, which makes executeBindings refresh the text,
            // avatar, visibility and selected state.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners observing this binding itself that variable 4 changed.
        notifyPropertyChanged(4);
        // The lock is released before this call, so the rebind request never runs while this
        // thread holds the binding's monitor.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered (see setData), so every other id falls
                // through to false.
                return onChangeData((com.qualara.gamebox.ui.post.PostDetailResult.CBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.qualara.gamebox.ui.post.PostDetailResult.CBean Data, int fieldId) {
        // 0: whole object changed, 16: is_good changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Treated the same as setData: every view tied to data is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    // Only 0x2 is set, and the 0x5 mask in executeBindings excludes it. So an
                    // is_good change updates tvSetGood without re-reading the other fields.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other property return false and set no bit, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside one lock means a bit set by another thread during
        // this pass stays in mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        // Read once into a local so every getter below uses the same object, even if setData runs
        // meanwhile.
        com.qualara.gamebox.ui.post.PostDetailResult.CBean data = mData;
        java.lang.String dataTotal = null;
        java.lang.String dataContent = null;
        java.lang.String dataAvatar = null;
        java.lang.String dataGood = null;
        java.lang.String dataIs_good = null;
        java.lang.String dataUser_nicename = null;
        int dataTitleEmptyViewVISIBLEViewGONE = 0;
        java.lang.String androidXDatabindingEmptyString = null;
        java.lang.String dataCreatetime = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxDataIs_goodEq1Boolean0 = false;
        boolean dataTitleEmpty = false;
        java.lang.String stringValueOfDataGood = null;

        // 0x7 covers all three bits and 0x5 covers data plus the full rebind. For example, after
        // only an is_good change the flags are 0x2: 0x2 & 0x7 is nonzero, but 0x2 & 0x5 is zero,
        // so only is_good is read.
        if (((dirtyFlags & 0x7L) != 0)) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // With null data every string stays null. TextUtils.isEmpty(null) is then
                    // true, so the title is hidden. Java concatenation writes null as the text
                    // "null" between the fixed prefix and suffix literals.
                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                        // read data.total
                        dataTotal = data.getTotal();
                        // read data.content
                        dataContent = data.getContent();
                        // read data.avatar
                        dataAvatar = data.getAvatar();
                        // read data.user_nicename
                        dataUser_nicename = data.getUser_nicename();
                        // read data.createtime
                        dataCreatetime = data.getCreatetime();
                        // read data.good
                        dataGood = data.getGood();
                    }


                    // read data.title.empty
                    dataTitleEmpty = android.text.TextUtils.isEmpty(dataTitle);
                    // read ("评论(") + (data.total)
                    androidXDatabindingEmptyString = ("评论(") + (dataTotal);
                    // read ("已有") + (data.good)
                    stringValueOfDataGood = ("已有") + (dataGood);
                // These bits are set on the local copy only and never reach mDirtyFlags. They
                // record which branch of the empty-title condition applies.
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataTitleEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read data.title.empty ? View.GONE : View.VISIBLE
                    dataTitleEmptyViewVISIBLEViewGONE = ((dataTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ("评论(") + (data.total) + (")")
                    androidXDatabindingEmptyString = androidXDatabindingEmptyString + (")");
                    // read ("已有") + (data.good) + ("人点赞")
                    stringValueOfDataGood = stringValueOfDataGood + ("人点赞");
            }

                // Read whenever any bit in 0x7 is set, which includes a data change or a full
                // rebind, not just an is_good change.
                if (data != null) {
                    // read data.is_good
                    dataIs_good = data.getIs_good();
                }


                // read ("1".equals(data.is_good))
                androidXDatabindingViewDataBindingSafeUnboxDataIs_goodEq1Boolean0 = androidx.databinding.ViewDataBinding.safeUnbox(("1".equals(dataIs_good)));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Selected only when is_good is exactly the string "1". Null data, a null is_good, "0"
            // or "true" all give false, because "1".equals(null) is false.
            this.tvSetGood.setSelected(androidXDatabindingViewDataBindingSafeUnboxDataIs_goodEq1Boolean0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the avatar value, the ic_user drawable loaded for this view's context, 0 and
            // true to the project's image helper.
            com.qualara.gamebox.util.DataBindingHelper.setImg(this.ivUser, dataAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivUser.getContext(), com.qualara.gamebox.R.drawable.ic_user), 0, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumComments, androidXDatabindingEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumGood, stringValueOfDataGood);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataCreatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, dataTitle);
            // GONE when the title is null or empty, so the topic view takes no space. A non-empty
            // title makes it VISIBLE.
            this.tvTopic.setVisibility(dataTitleEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, dataUser_nicename);
        }
    }
    // dirty flags: 0x1L data, 0x2L data.is_good, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
