/*
 * A Runnable that, for kind 5 only, animates a ZTagLayout6's tag view back to full scale over 100
 * ms.
 */
package com.application.zomato.eduikit.youtubeplayer.utils

import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6

class LayoutPostAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 5) (target as ZTagLayout6).tagView.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
    }
}
