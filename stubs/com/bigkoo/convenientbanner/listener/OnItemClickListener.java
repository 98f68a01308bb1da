/*
 * Working replacement for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner),
 * written for this project: told the index of the item whose page was clicked.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
