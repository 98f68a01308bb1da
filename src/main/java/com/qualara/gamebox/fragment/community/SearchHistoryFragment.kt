/*
 * Keeps a history of search keywords in the "search" SharedPreferences file and shows it as a
 * wrapping row of chips, newest first. Each keyword is stored as a key whose value is the Long
 * time it was last searched. The `keys` list is shared with the adapter, so the fragment edits it
 * in place and then calls notifyDataSetChanged. Tapping a chip hands its keyword to the hosting
 * SearchActivity through setKey.
 */
package com.qualara.gamebox.fragment.community

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.qualara.gamebox.R
import com.qualara.gamebox.base.ViewHolder
import com.qualara.gamebox.base.getCurrentActivity
import com.qualara.gamebox.databinding.CommunitySearchHistoryItemLayoutBinding
import com.qualara.gamebox.databinding.FragmentCommunitySearchHistoryBinding
import com.qualara.gamebox.fragment.BaseDataBindingFragment
import com.qualara.gamebox.ui.community.SearchActivity

class SearchHistoryFragment : BaseDataBindingFragment<FragmentCommunitySearchHistoryBinding>() {

    /**
     * Holds the fragment's own `keys` list rather than a copy, so it only shows changes after the
     * fragment edits that list and notifies it.
     */
    class HistoryAdapter(val keys: List<String>) : RecyclerView.Adapter<ViewHolder<CommunitySearchHistoryItemLayoutBinding>>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder<CommunitySearchHistoryItemLayoutBinding> {
            val binding: CommunitySearchHistoryItemLayoutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.community_search_history_item_layout, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: ViewHolder<CommunitySearchHistoryItemLayoutBinding>,
            position: Int
        ) {
            val key = keys[position]
            holder.mBinding.text.text = key
            // The host activity must be a SearchActivity; the cast fails under any other host.
            holder.mBinding.root.setOnClickListener {
                (it.getCurrentActivity() as SearchActivity).setKey(key)
            }
        }

        override fun getItemCount(): Int {
            return keys.size
        }
    }

    /**
     * Filled and cleared in place and never reassigned, because the adapter keeps this same
     * reference.
     */
    val keys = mutableListOf<String>()
    val adapter by lazy { HistoryAdapter(keys) }
    val sp: SharedPreferences by lazy {
        context.getSharedPreferences("search", Context.MODE_PRIVATE)
          }

    override fun getLayoutId(): Int {
        return R.layout.fragment_community_search_history
    }

    override fun init() {
        val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.CENTER
        mBinding.recyclerview.layoutManager = flexboxLayoutManager
        keys.addAll(sortMap())
        mBinding.recyclerview.adapter = adapter
        mBinding.clear.setOnClickListener {
            // Clears the stored entries and the shown list together, so the next sortMap call also
            // comes back empty.
            sp.edit().clear().apply()
            keys.clear()
            adapter.notifyDataSetChanged()
        }
    }

    fun inputKeys(key: String) {
        // Searching a stored keyword again only overwrites its time, so it moves to the front
        // instead of being added twice.
        sp.edit().putLong(key, System.currentTimeMillis()).apply()
        // This local shadows the field, which is why the next lines use `this.keys`.
        val keys = sortMap()
        this.keys.clear()
        this.keys.addAll(keys)
        adapter.notifyDataSetChanged()
    }

    // Stored keywords, most recently searched first
    fun sortMap() = mutableMapOf<String, Long>().apply {
            (sp.all.entries.sortedBy { -(it.value as Long) }).forEach {
                // mutableMapOf keeps insertion order, so the returned keys follow the sort; for
                // example a=100 and b=300 sort by -300 then -100, giving b, a.
                this += (it.key to (it.value as Long))
            }
        }.keys
}
