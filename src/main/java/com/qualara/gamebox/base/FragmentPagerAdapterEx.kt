/*
 * Pager adapter that keeps page fragments in the manager instead of detaching them. Leaving a page
 * hides its fragment and caps it at STARTED. Returning finds it by tag, shows it and lifts the cap
 * to RESUMED. New fragments are added under a tag built from the container id and item id. Each
 * call commits its own transaction.
 */
package com.qualara.gamebox.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle

public abstract class FragmentPagerAdapterEx(val mFragmentManager: FragmentManager) : FragmentPagerAdapter(mFragmentManager) {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = `object` as Fragment
        val fragmentTransaction = mFragmentManager.beginTransaction()
        fragmentTransaction.hide(fragment)
        // The maximum lifecycle is capped because hiding alone does not pause the
        // fragment.
        fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        // Allowing state loss means this change may be dropped if state was already saved.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragmentTransaction = mFragmentManager.beginTransaction()
        val itemId = getItemId(position)
        // Container id 5 and item id 2 give "android:switcher:5:2"; item ids must stay stable for
        // a fragment to be found again.
        val tag = makeFragmentName(container.id, itemId)
        var fragment = mFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            fragmentTransaction.show(fragment)
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        } else {
            fragment = getItem(position)
            fragmentTransaction.add(container.id, fragment, tag)
        }
        fragmentTransaction.commitAllowingStateLoss()
        return fragment
    }

    private fun makeFragmentName(viewId: Int, id: Long): String {
        return "android:switcher:" + viewId + ":" + id
    }
}
