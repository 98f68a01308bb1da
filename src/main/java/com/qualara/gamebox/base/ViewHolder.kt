/*
 * Adapter row holder that carries the row's data binding and a view type. When it is built from a
 * bare view, mBinding stays uninitialised and reading it throws.
 */
package com.qualara.gamebox.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewHolder<DB:ViewDataBinding>: BaseViewHolder {
    lateinit var mBinding: DB
    var viewType: Int? = 0
    constructor(view: View): super(view)
    constructor(mBinding: DB,viewType: Int? = 0): super(mBinding.root) {
        this.mBinding = mBinding
        this.viewType = viewType
    }
}
