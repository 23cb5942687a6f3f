package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.content.Context
import android.widget.FrameLayout

class ZV2ResCardType16(context: Context) : FrameLayout(context) {

    companion object {
        @JvmStatic
        fun runQueuedAction(card: ZV2ResCardType16) {
            card.requestLayout()
        }
    }
}
