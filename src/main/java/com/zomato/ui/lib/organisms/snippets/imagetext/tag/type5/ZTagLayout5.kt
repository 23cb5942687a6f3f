/*
 * A LinearLayout whose companion lets callers, Java included through JvmStatic, request a new
 * layout pass for it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.content.Context
import android.widget.LinearLayout

class ZTagLayout5(context: Context) : LinearLayout(context) {

    companion object {
        @JvmStatic
        fun runPostedAction(layout: ZTagLayout5) {
            layout.requestLayout()
        }
    }
}
