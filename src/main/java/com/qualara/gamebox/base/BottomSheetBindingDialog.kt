/*
 * Bottom-sheet dialog base that inflates a data-binding layout from the subclass's layoutId, lets
 * the subclass fill it in initBind, then sets it as content. Setting content also sizes the window
 * to full width and to height(). The binding is lazy, so onCreate's initBind call is its first use
 * unless a subclass reads it sooner.
 */
package com.qualara.gamebox.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qualara.gamebox.R

abstract class BottomSheetBindingDialog<DB : ViewDataBinding>(
    context: Context,
    style: Int = R.style.BottomSheetDialogStyle
) : BottomSheetDialog(context, style) {

    /**
     * Inflated without a parent on first access, so layoutId must already be usable by then.
     */
    val binding: DB by lazy {
        DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
    }

    @get:LayoutRes
    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBind(binding)
        setContentView(binding.root)
    }

    /**
     * Final, so every content view set here also gets the window resize.
     */
    final override fun setContentView(view: View) {
        super.setContentView(view)
        setView(ViewGroup.LayoutParams.MATCH_PARENT, height())
    }

    open fun initBind(bind: DB) {

    }

    /**
     * 蒙层高度
     */
    open fun height(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    private fun setView(viewWidth: Int, viewHeight: Int) {
        // The !! throws if the dialog has no window.
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.height = viewHeight
        lp.width = viewWidth
        onWindowAttributesChanged(lp)
    }
}
