/*
 * A FrameLayout page that holds the callback its host uses to hear of page state changes.
 */
package com.zomato.sushilib.organisms.stacks.page

import android.content.Context
import android.widget.FrameLayout

class ExpandablePageLayout(context: Context) : FrameLayout(context) {

    interface PageCallbacks {
        fun onPageStateChanged()
    }

    /**
     * Lateinit: reading it before the host assigns it throws.
     */
    lateinit var pageCallbacks: PageCallbacks
}
