/*
 * Item callback contract: a click by position, a click by game id string, and a long click with no
 * arguments.
 */
package com.qualara.gamebox.myinterface;

public interface OnItemClickListener {
    void onItemClick(int position);

    void onItemClick(String gameId);

    void onItemLongClick();
}
