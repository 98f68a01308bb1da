/*
 * Turns a UserInfo and a click listener into the state of the fragment_user views, tracking
 * pending work in one bit mask, mDirtyFlags. The setters and the observable callbacks only OR bits
 * into the mask and request a rebind. executeBindings later snapshots and clears the mask, then
 * recomputes and applies only the values whose bits are set. Bit 0x800 stands for a full refresh
 * and is part of every test, so invalidateAll redraws everything. The UserInfo and its nested
 * UinfoBean are registered as observed fields 0 and 1, so property changes on either one feed back
 * into the mask.
 */
package com.qualara.gamebox.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.UserInfo;
import com.qualara.gamebox.util.DataBindingHelper;

public class FragmentUserBindingImpl extends FragmentUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {

    // Lists views that have ids but no expressions, mapped to slots 32 to 34 of the bindings array
    // so that mapBindings still collects them.
    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(R.id.split, 32);

    sViewsWithIds.put(R.id.tv1, 33);

    sViewsWithIds.put(R.id.tv2, 34);
  }

  /**
   * Holds the root NestedScrollView from slot 0. It has no public field and is kept here so its
   * tag can be cleared.
   */
  @NonNull

  private final NestedScrollView mboundView0;

  /**
   * Holds the text view from slot 13, which has no public field. executeBindings writes the gold
   * text through this reference.
   */
  @NonNull

  private final TextView mboundView13;

  /**
   * A single wrapper that is created lazily and reused across binding passes.
   */
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  /**
   * Dirty bits: 0x1 data, 0x2 data.uinfo, 0x4 listener, 0x8 read, 0x10 supermemberlevel, 0x20
   * collect, 0x40 fans, 0x80 money, 0x100 gold, 0x200 avatar, 0x400 nicename, 0x800 full refresh.
   * Bits 0x1000 to 0x8000 are set only on the local copy inside executeBindings, to record which
   * branch was taken. The mask starts with every bit set until the constructor's invalidateAll
   * replaces it with 0x800.
   */
  private long mDirtyFlags = -1L;

  public FragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root and fills an array of 35 slots, one for each bound or
      // id-bearing view. The private constructor then casts those slots into fields.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The slot order here must match the superclass parameter order. The 2 is the number of
      // observed fields: data and data.uinfo.
      super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that were used to locate the bound views, so none of these views keeps a
        // leftover tag.
        this.btnActivity.setTag(null);
        this.btnBills.setTag(null);
        this.btnCoupon.setTag(null);
        this.btnDownload.setTag(null);
        this.btnGift.setTag(null);
        this.btnInvite.setTag(null);
        this.btnLottery.setTag(null);
        this.btnMall.setTag(null);
        this.btnProblem.setTag(null);
        this.btnRecycle.setTag(null);
        this.btnSafety.setTag(null);
        this.btnService.setTag(null);
        this.btnTaskTry.setTag(null);
        this.btnTrade.setTag(null);
        this.btnTransfer.setTag(null);
        this.clGold.setTag(null);
        this.clPtb.setTag(null);
        this.cvUser.setTag(null);
        this.ivMessage.setTag(null);
        this.ivSetting.setTag(null);
        this.ivUser.setTag(null);
        this.ivVip.setTag(null);
        this.llGame.setTag(null);
        this.llRebate.setTag(null);
        this.llTask.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.tv11.setTag(null);
        this.tvCare.setTag(null);
        this.tvFans.setTag(null);
        this.tvNickname.setTag(null);
        this.vipImg.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, because 0x800 alone is enough:
                // every test in executeBindings includes that bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, and again after any setter call
            // or observed change until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes generic variable ids to the typed setters. Any other id returns false and changes
        // nothing. A value of the wrong type for a known id fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        // 20: listener
        if (20 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        // 4: data
        else if (4 == variableId) {
            setData((com.qualara.gamebox.domain.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.qualara.gamebox.domain.UserInfo Data) {
        // Moves the slot 0 observer from the previous UserInfo to this one, or drops it when Data
        // is null. This lets later property changes on the object reach onChangeData.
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
        // localFieldId says which registered observable changed: 0 for data, 1 for data.uinfo. The
        // return value reports whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.qualara.gamebox.domain.UserInfo) object, fieldId);
            case 1 :
                return onChangeDataUinfo((com.qualara.gamebox.domain.UserInfo.UinfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.qualara.gamebox.domain.UserInfo Data, int fieldId) {
        // fieldId 0 means every property changed, so the whole data bit is set. Each other id maps
        // to its own bit; for example, id 6 sets 0x40, which only the fans text tests, apart from
        // 0x1 and 0x800.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // read
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // uinfo
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // supermemberlevel
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // collect
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // fans
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // money
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // gold
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown property ids leave the mask untouched and return false, so no rebind follows.
        return false;
    }
    private boolean onChangeDataUinfo(com.qualara.gamebox.domain.UserInfo.UinfoBean DataUinfo, int fieldId) {
        // A whole-bean change sets 0x2, the same bit that a new uinfo on data sets, so the avatar
        // and the nickname are both recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // avatar
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // nicename
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so bits set by setters during this pass wait
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works on one consistent pair.
        android.view.View.OnClickListener listener = mListener;
        UserInfo data = mData;
        OnClickListenerImpl listenerOnClick = null;
        java.lang.String dataFansString = null;
        java.lang.String dataMoneyString = null;
        java.lang.String dataCollectString = null;
        java.lang.String dataGoldString = null;
        boolean dataIsRead = false;
        int dataSupermemberlevel = 0;
        boolean dataSupermemberlevelIsNone = false;
        UserInfo.UinfoBean dataUinfo = null;
        java.lang.String dataUinfoAvatar = null;
        java.lang.String dataUinfoNicename = null;
        boolean dataUinfoNicenameEmpty = false;
        java.lang.String nicknameText = null;

        // Only a non-null listener is wrapped. With a null one, listenerOnClick stays null and the
        // views below lose their click handling.
        if ((dirtyFlags & 0x804L) != 0 && listener != null) {
            // one wrapper instance is kept and reused across bindings
            if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            listenerOnClick = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }
        // Each text is rebuilt only when its own bit, the data bit or the full-refresh bit is set;
        // for example, 0x841 is fans, data or refresh.
        if ((dirtyFlags & 0x841L) != 0) {
            dataFansString = "粉丝 " + (data != null ? data.getFans() : null);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            dataMoneyString = "我的平台币：" + (data != null ? data.getMoney() : null);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            dataCollectString = "关注 " + (data != null ? data.getCollect() : null);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // The icon is selected when isRead() returns false. It is also selected when data is
            // null, because the fallback false gets negated.
            dataIsRead = !(data != null ? data.isRead() : false);
        }
        // If data is null the level stays 0, not -1, so the nickname branch (0x1000) is taken.
        // With a level of -1 only 0x2000 is set, and the nickname is never read.
        if ((dirtyFlags & 0xc13L) != 0) {
                if (data != null) {
                    dataSupermemberlevel = data.getSupermemberlevel();
                }
                // a level of -1 shows the login prompt instead of the nickname
                dataSupermemberlevelIsNone = dataSupermemberlevel == -1;
                if (dataSupermemberlevelIsNone) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        if ((dirtyFlags & 0xa03L) != 0) {

                if (data != null) {
                    dataUinfo = data.getUinfo();
                }
                // Re-registers slot 1 on the current uinfo and drops the previous bean, so avatar
                // and nickname changes on the new bean come through onChangeDataUinfo.
                updateRegistration(1, dataUinfo);


                if (dataUinfo != null) {
                    dataUinfoAvatar = dataUinfo.getAvatar();
                }
        }
        if ((dirtyFlags & 0x901L) != 0) {
            dataGoldString = "我的金币：" + (data != null ? data.getGold() : null);
        }
        // 0x1000 was set above only when the level is not -1, so uinfo and its nickname are read
        // only when the nickname will actually be shown.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (data != null) {
                    dataUinfo = data.getUinfo();
                }
                updateRegistration(1, dataUinfo);

                if (dataUinfo != null) {
                    dataUinfoNicename = dataUinfo.getNicename();
                }

                // TextUtils.isEmpty treats null and an empty string alike, so a missing uinfo or
                // data also selects the fallback label.
                dataUinfoNicenameEmpty = TextUtils.isEmpty(dataUinfoNicename);
                if(dataUinfoNicenameEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // For example, level 3 with an empty nicename shows the fallback label, while level 3
            // with a non-empty name shows that name.
            dataUinfoNicename = ((dataUinfoNicenameEmpty) ? ("昵称") : dataUinfoNicename);
        }
        if ((dirtyFlags & 0xc13L) != 0) {

            // Whenever the level is -1, the login prompt replaces any nickname.
            nicknameText = ((dataSupermemberlevelIsNone) ? ("点击立即登录") : dataUinfoNicename);
        }
        // The same wrapper, or null, goes on every clickable view, so the one listener must tell
        // clicks apart by the view it receives.
        if ((dirtyFlags & 0x804L) != 0) {
            this.btnActivity.setOnClickListener(listenerOnClick);
            this.btnBills.setOnClickListener(listenerOnClick);
            this.btnCoupon.setOnClickListener(listenerOnClick);
            this.btnDownload.setOnClickListener(listenerOnClick);
            this.btnGift.setOnClickListener(listenerOnClick);
            this.btnInvite.setOnClickListener(listenerOnClick);
            this.btnLottery.setOnClickListener(listenerOnClick);
            this.btnMall.setOnClickListener(listenerOnClick);
            this.btnProblem.setOnClickListener(listenerOnClick);
            this.btnRecycle.setOnClickListener(listenerOnClick);
            this.btnSafety.setOnClickListener(listenerOnClick);
            this.btnService.setOnClickListener(listenerOnClick);
            this.btnTaskTry.setOnClickListener(listenerOnClick);
            this.btnTrade.setOnClickListener(listenerOnClick);
            this.btnTransfer.setOnClickListener(listenerOnClick);
            this.clGold.setOnClickListener(listenerOnClick);
            this.clPtb.setOnClickListener(listenerOnClick);
            this.cvUser.setOnClickListener(listenerOnClick);
            this.ivMessage.setOnClickListener(listenerOnClick);
            this.ivSetting.setOnClickListener(listenerOnClick);
            this.ivUser.setOnClickListener(listenerOnClick);
            this.ivVip.setOnClickListener(listenerOnClick);
            this.llGame.setOnClickListener(listenerOnClick);
            this.llRebate.setOnClickListener(listenerOnClick);
            this.llTask.setOnClickListener(listenerOnClick);
            this.tvCare.setOnClickListener(listenerOnClick);
            this.tvFans.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            this.ivMessage.setSelected(dataIsRead);
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            // Passes the avatar string and the ic_user drawable to DataBindingHelper.setImg. This
            // runs whenever data, uinfo or avatar changed, or on a full refresh.
            DataBindingHelper.setImg(this.ivUser, dataUinfoAvatar, AppCompatResources.getDrawable(this.ivUser.getContext(), R.drawable.ic_user), 0, true);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // Writes the gold text to the view held in mboundView13, which has no public field.
            TextViewBindingAdapter.setText(this.mboundView13, dataGoldString);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.tv11, dataMoneyString);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.tvCare, dataCollectString);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.tvFans, dataFansString);
        }
        if ((dirtyFlags & 0xc13L) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, nicknameText);
        }
        // 0x811 covers data, level and full refresh. When data is null, level 0 is passed.
        if ((dirtyFlags & 0x811L) != 0) {
            DataBindingHelper.setVipLevel(this.vipImg, dataSupermemberlevel);
        }
    }
    /**
     * Forwards clicks to the current delegate. Keeping one instance means the views receive the
     * same object across passes while the delegate inside it can change.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the result can be handed straight to
            // setOnClickListener to clear the listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
