/*
 * Keeps four text fields (password, confirm, phone, code) and a ForgetPwdActivity.DataBean in
 * two-way sync. setData stores the bean and marks it dirty, and the library later runs
 * executeBindings, which copies password, password2, phone and code from the bean into the fields.
 * In the other direction, text watchers attached on the first pass call the inverse listeners,
 * which write each edit back into the bean. A long of dirty bits, read and cleared under the
 * object's lock, tells executeBindings which of these steps to run.
 */
package com.qualara.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qualara.gamebox.R;
import com.qualara.gamebox.ui.ForgetPwdActivity;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills: navigation 5, code
        // row 6, verify button 7, register button 8. Slot 0 (the root) and slots 1 to 4 (the four
        // text fields) are not listed. Those are the views that carry bindings, and they are
        // located through their tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 5);
        sViewsWithIds.put(R.id.ll_code, 6);
        sViewsWithIds.put(R.id.btn_verify, 7);
        sViewsWithIds.put(R.id.btn_register, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path for the password field. On each text change it reads the field's current
        // text and pushes it into the bound bean through setPassword; if no bean is bound, the
        // edit stays only in the view. The three listeners below do the same for the confirm field
        // (setPassword2), the username field (setPhone) and the code field (setCode).
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etPassword);
            ForgetPwdActivity.DataBean data = mData;
            if (data != null) {
                data.setPassword(textString);
            }
        }
    };
    private InverseBindingListener etPasswordConfirmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etPasswordConfirm);
            ForgetPwdActivity.DataBean data = mData;
            if (data != null) {
                data.setPassword2(textString);
            }
        }
    };
    private InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etUsername);
            ForgetPwdActivity.DataBean data = mData;
            if (data != null) {
                data.setPhone(textString);
            }
        }
    };
    private InverseBindingListener etVerifyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etVerify);
            ForgetPwdActivity.DataBean data = mData;
            if (data != null) {
                data.setCode(textString);
            }
        }
    };

    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates a nine-slot bindings array and fills it before the private constructor runs:
        // the root at slot 0 plus eight child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing inside the bean is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (com.qualara.gamebox.view.CountdownView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.qualara.gamebox.view.Navigation) bindings[5]
            );
        // Clears the tags that the four text fields and the root were found by, then tags the root
        // with this binding.
        this.etPassword.setTag(null);
        this.etPasswordConfirm.setTag(null);
        this.etUsername.setTag(null);
        this.etVerify.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves dirty bit 0x2 set, so the first executeBindings both fills the fields and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is the only bit that attaches the text
                // watchers; setData sets 0x1 instead.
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
        // Id 4 is the same id that setData announces through notifyPropertyChanged. Any other id
        // stores nothing and returns false.
        if (4 == variableId) {
            setData((com.qualara.gamebox.ui.ForgetPwdActivity.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.qualara.gamebox.ui.ForgetPwdActivity.DataBean Data) {
        // Stores the bean first, then sets bit 0x1 under the lock, notifies listeners of property
        // 4 and schedules a rebind, so the next pass refreshes the fields from the new bean.
        // Passing null leaves all four values null, so each field's text is set from null.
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
        // Takes a snapshot of the flags and clears them under the lock. A setData that arrives
        // mid-pass then sets fresh bits and schedules its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPassword = null;
        com.qualara.gamebox.ui.ForgetPwdActivity.DataBean data = mData;
        java.lang.String dataPhone = null;
        java.lang.String dataPassword2 = null;
        java.lang.String dataCode = null;

        // Mask 0x3 covers both bits. Example: after setData only 0x1 is set, so 0x1 & 0x3 is
        // nonzero and the four getters run, but 0x1 & 0x2 is zero, so the watchers below are not
        // attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.password
                    dataPassword = data.getPassword();
                    // read data.phone
                    dataPhone = data.getPhone();
                    // read data.password2
                    dataPassword2 = data.getPassword2();
                    // read data.code
                    dataCode = data.getCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, dataPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordConfirm, dataPassword2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, dataPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerify, dataCode);
        }
        // The inverse listeners are attached only on a full refresh (bit 0x2), as set by
        // invalidateAll. Each watcher forwards edits to the matching listener above.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordConfirmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
