/*
 * Reuses all of Home1Fragment and differs only by setting edition to 2.
 */
package com.qualara.gamebox.fragment.home

/**
 * 3代首页
 */
class Home3Fragment : Home1Fragment() {
    override val edition: Int = 2
}
