/*
 * Search screen that swaps between a history fragment and a results fragment with navigatorTo.
 * Both fragments are created lazily on first use, and the same instances are reused after that. A
 * search gives the key to the results fragment, shows it, and adds the key to history. Emptying
 * the field returns to the history view.
 */
package com.qualara.gamebox.ui.community

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.qualara.gamebox.R
import com.qualara.gamebox.base.navigatorTo
import com.qualara.gamebox.databinding.ActivityCommunitySearchBinding
import com.qualara.gamebox.fragment.community.SearchHistoryFragment
import com.qualara.gamebox.fragment.community.SearchRecordFragment
import com.qualara.gamebox.ui.BaseDataBindingActivity

class SearchActivity : BaseDataBindingActivity<ActivityCommunitySearchBinding>() {

    /**
     * The lazy single instances mean moving back and forth between the two views reuses the same
     * fragment objects.
     */
    val historyFragment by lazy { SearchHistoryFragment() }
    val recordFragment by lazy { SearchRecordFragment() }

    override fun getLayoutId() = R.layout.activity_community_search

    override fun init() {
        mBinding.ivBack.setOnClickListener { finish() }

        //默认展示历史数据列表页
        navigatorTo(historyFragment)

        mBinding.btn.setOnClickListener {
            // The input is trimmed, so a whitespace-only entry counts as empty and is rejected
            // with a toast.
            val str = mBinding.search.text.toString().trim()
            if (str.isEmpty()) {
                Toast.makeText(it.context, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                updatekey(str)
            }
        }
        mBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The clear button is visible only while the field has text. Any change that
                // leaves the field empty, including the clear button, shows history again.
                if (editable?.length ?: 0 > 0) {
                    mBinding.clear.visibility = View.VISIBLE
                } else {
                    mBinding.clear.visibility = View.GONE
                    navigatorTo(historyFragment)
                }
            }

        })
        // Setting the text to an empty string fires afterTextChanged, which hides this button and
        // switches back to history.
        mBinding.clear.setOnClickListener { mBinding.search.setText("") }
    }

    /**
     * The key goes to the results fragment before that fragment is shown, and is then recorded in
     * history.
     */
    fun updatekey(key: String) {
        hideSoftKeyboard()
        recordFragment.updateKey(key)
        navigatorTo(recordFragment)
        historyFragment.inputKeys(key)
    }

    /**
     * The text set here fires afterTextChanged, which only shows the clear button. The key is
     * passed on untrimmed, unlike the button path.
     */
    fun setKey(key: String) {
        mBinding.search.setText(key)
        updatekey(key)
    }

}
