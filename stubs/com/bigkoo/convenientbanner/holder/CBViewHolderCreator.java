/*
 * Working replacement for ConvenientBanner's CBViewHolderCreator (com.bigkoo.convenientbanner),
 * written for this project: makes a Holder for each page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<VH> {
    VH createHolder();
}
