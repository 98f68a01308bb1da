/*
 * Lets an implementer register itself as the click listener for several view ids in one call, with
 * onClick doing nothing by default. Any id that findViewById cannot resolve throws a
 * NullPointerException.
 */
package com.qualara.gamebox.myinterface;

import android.view.View;

public interface ClickAction extends View.OnClickListener {
    <V extends View> V findViewById(int id);

    @Override
    default void onClick(View view) {
    }

    default void setOnClickListener(int... ids) {
        for (int viewId : ids) {
            findViewById(viewId).setOnClickListener(this);
        }
    }
}
