package com.zomato.dining.search.filters

import com.zomato.reviewsFeed.obp.ObpBaseFragment

/** Kind 2: the reviews feed page shows the items it loaded. */
class DeferredRunnable(val target: Any, val list: List<*>, val kind: Int) : Runnable {
    override fun run() {
        (target as ObpBaseFragment).showItems(list)
    }
}
