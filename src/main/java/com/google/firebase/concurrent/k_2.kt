package com.google.firebase.concurrent

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView

/**
 * A posted task that R8 moved under this name; [kind] 2 binds a view pager snippet to its data.
 */
class k_2(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        (target as BaseViewPagerSnippetView).setupViewPager(argument as BaseViewPagerSnippetData)
    }
}
