package com.zomato.dining.zomatoPayV3.view

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

// Shows the collapsed header once the app bar has scrolled past the threshold and hides it again below it.
class CartAppBarOffsetListener(
    val cartFragment: ZomatoPayV3CartFragment,
    val collapseThreshold: Int,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout?,
        verticalOffset: Int,
    ) {
        val offset = abs(verticalOffset)
        // isReady limits view changes to crossings of the threshold. The offset is negative while
        // collapsing; with threshold 100, -150 shows the header and -100 hides it.
        if (offset > collapseThreshold) {
            if (!cartFragment.isReady) {
                cartFragment.isReady = true
                cartFragment.binding.collapsedHeader.visibility = View.VISIBLE
            }
        } else {
            if (cartFragment.isReady) {
                cartFragment.isReady = false
                cartFragment.binding.collapsedHeader.visibility = View.GONE
            }
        }
    }
}
