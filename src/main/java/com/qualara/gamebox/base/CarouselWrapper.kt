/*
 * Auto-advances a wrapped view every DELAY milliseconds with one AutoNext runnable posted on this
 * view, which re-posts itself after each advance. A touch down cancels it and up or cancel
 * schedules it again. Resume and pause start and stop it once this is registered as a lifecycle
 * observer. Subclasses supply nextPage for their view type.
 */
package com.qualara.gamebox.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.qualara.gamebox.ui.BaseDataBindingActivity

abstract class CarouselWrapper<V : View> : NestedScrollableHost, LifecycleObserver {

    companion object {
        const val DELAY = 3000L
    }

    open var viewpager: V? = null
    val activity: BaseDataBindingActivity<*> by lazy {
        // The cast throws if the activity is not a BaseDataBindingActivity, but only on first
        // access.
        getCurrentActivity() as BaseDataBindingActivity<*>
    }
    private val autoNext by lazy { AutoNext() }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> removeCallbacks(autoNext)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                postNext()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun postNext() {
        // Removing first keeps at most one AutoNext pending, so repeated calls never stack
        // advances.
        removeCallbacks(autoNext)
        postDelayed(autoNext, DELAY)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        postNext()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        removeCallbacks(autoNext)
    }

    abstract fun V.nextPage()

    inner class AutoNext : Runnable {
        override fun run() {
            // With a null viewpager the advance is skipped, but the loop still reschedules.
            viewpager?.apply {
                nextPage()
            }
            postNext()
        }
    }
}
