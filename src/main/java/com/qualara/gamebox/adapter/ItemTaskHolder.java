/*
 * Item view holder that binds ItemTaskBinding to its view when constructed and exposes it, so an
 * adapter can fill task rows through data binding.
 */
package com.qualara.gamebox.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.databinding.ItemTaskBinding;

public class ItemTaskHolder extends BaseViewHolder {
    ItemTaskBinding binding;

    public ItemTaskHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public ItemTaskBinding getDataBinding() {
        return binding;
    }

    public void setBinding(ItemTaskBinding binding) {
        this.binding = binding;
    }
}
