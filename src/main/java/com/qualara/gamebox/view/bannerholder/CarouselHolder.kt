/*
 * Supplies the banner with its pages by inflating a data-bound carousel layout and binding each
 * Carousel item to it. createView must run before UpdateUI, because UpdateUI writes to the binding
 * that createView initializes. The corner radius passed as round is applied once, when the view is
 * inflated.
 */
package com.qualara.gamebox.view.bannerholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bigkoo.convenientbanner.holder.Holder
import com.qualara.gamebox.R
import com.qualara.gamebox.databinding.CommonCarouselLayoutBinding
import com.qualara.gamebox.domain.Carousel

class CarouselHolder constructor(val round: Float) : Holder<Carousel> {
    private lateinit var mBinding: CommonCarouselLayoutBinding

    override fun createView(context: Context?): View {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_carousel_layout,
            null, false)
        mBinding.image.setRound(round)
        return mBinding.root
    }

    override fun UpdateUI(context: Context?, position: Int, data: Carousel) {
        mBinding.data = data
    }
}
