/*
 * Paged collection detail: a MainDataResult.Collection header in top and a list of
 * AllGameResult.ListsBean games, reusing entry types declared in other classes of this package.
 */
package com.qualara.gamebox.domain;

import java.util.List;

public class CollectionDetailResult {

    private MainDataResult.Collection top;
    private List<AllGameResult.ListsBean> lists;
    private int now_page;
    private int total_page;

    public MainDataResult.Collection getTop() {
        return top;
    }

    public List<AllGameResult.ListsBean> getLists() {
        return lists;
    }

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }
}
