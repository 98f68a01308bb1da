/*
 * Wraps the UserInfo returned under c; PtbActivity reads the coin balance through
 * getC().getMoney().
 */
package com.qualara.gamebox.ui.post;

import com.qualara.gamebox.domain.UserInfo;

public class MyResult {

    private UserInfo c;

    public UserInfo getC() {
        return c;
    }
}
