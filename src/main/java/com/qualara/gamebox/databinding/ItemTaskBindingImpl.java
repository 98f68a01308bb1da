/*
 * Fills one task row from TaskResult.CBean. Title and content go straight into their text views,
 * while the reward text and button text are built from the score and finished fields. setData
 * stores the bean and asks for a rebind. Later, executeBindings takes the dirty flags under the
 * lock and writes all four views. The bean is not observed, so the row only changes when setData
 * or invalidateAll is called.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualara.gamebox.R;

/**
 * Binding for item_task, one task row: name, description, the coin reward and the state button.
 */
public class ItemTaskBindingImpl extends ItemTaskBinding  {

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

    public ItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 root, 1 name, 2 description, 3 reward and 4 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local field slots, since nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taskName.setTag(null);
        this.taskDescribe.setTag(null);
        this.taskReward.setTag(null);
        this.taskBtn.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value, so only the invalidate-all bit
                // stays pending.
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
        // Only id 4 names data. Any other id returns false, and a value of the wrong type fails
        // the cast.
        if (4 == variableId) {
            setData((com.qualara.gamebox.domain.TaskResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.qualara.gamebox.domain.TaskResult.CBean Data) {
        this.mData = Data;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualara.gamebox.domain.TaskResult.CBean data = mData;
        // Either the data bit or the invalidate-all bit rewrites all four texts. A null bean
        // leaves every text null.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dataTitle = null;
            java.lang.String dataContent = null;
            java.lang.String rewardText = null;
            java.lang.String btnText = null;
            if (data != null) {
                dataTitle = data.getTitle();
                dataContent = data.getContent();
                // read "+" + data.score + "金币"
                rewardText = "+" + data.getScore() + "金币";
                // read data.finished == "0" ? "领取奖励" : (data.finished == "1" ? "已完成" : "进行中")
                btnText = "0".equals(data.getFinished()) ? "领取奖励" : ("1".equals(data.getFinished()) ? "已完成" : "进行中");
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskName, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskDescribe, dataContent);
            // The reward text is written here only; no click handling is set up in this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskReward, rewardText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskBtn, btnText);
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
