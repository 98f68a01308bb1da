/*
 * Reuses all of Home1Fragment and differs only by setting edition to 1.
 */
package com.qualara.gamebox.fragment.home

/**
 * 2代首页
 */
class Home2Fragment : Home1Fragment() {
    override val edition: Int = 1
}
