/*
 * Shows search results in two pager tabs that share one searchKey LiveData. updateKey stores a new
 * key, and the adapter passes it to whichever page fragments already exist and are added.
 */
package com.qualara.gamebox.fragment.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.qualara.gamebox.R
import com.qualara.gamebox.databinding.FragmentCommunitySearchRecordBinding
import com.qualara.gamebox.fragment.BaseDataBindingFragment

class SearchRecordFragment : BaseDataBindingFragment<FragmentCommunitySearchRecordBinding>() {

    val searchKey = MutableLiveData<String>()
    private val tabs = arrayOf("帖子", "用户")
    /**
     * Built lazily on first use in init and holds the same searchKey object, so the pages read the
     * current key.
     */
    private val adapter by lazy { SearchAdapter(this, searchKey) }

    override fun init() {
        mBinding.viewpager.adapter = adapter
        TabLayoutMediator(
            mBinding.tablayout, mBinding.viewpager,
            { tab, position -> tab.text = tabs[position] }
        ).attach()
    }

    fun updateKey(key: String) {
        // An unchanged key is ignored, so repeating a search sends nothing to the pages.
        if (key != searchKey.value) {
            searchKey.value = key
            (mBinding?.viewpager?.adapter as? SearchAdapter)?.updateKey()
        }
    }

    class SearchAdapter(fragment: Fragment, val key: MutableLiveData<String>) : FragmentStateAdapter(fragment) {

        private val lazyFragment1 = lazy { SearchInvitationFragment(key.value!!) }
        private val lazyFragment2 = lazy { SeachUserRecordFragment(key.value!!) }
        val fragment1 : SearchInvitationFragment by lazyFragment1
        val fragment2 : SeachUserRecordFragment by lazyFragment2

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> fragment1
                1 -> fragment2
                else -> throw NullPointerException()
            }
        }

        fun updateKey() {
            // Checking isInitialized first keeps this call from creating a page the pager has not
            // asked for. A page not yet created reads the current key when the pager creates it.
            if (lazyFragment1.isInitialized() && fragment1.isAdded) {
                fragment1.setKey(key.value!!)
            }
            if (lazyFragment2.isInitialized() && fragment2.isAdded) {
                fragment2.setKey(key.value!!)
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_community_search_record
}
