package com.application.edition.commons.filters

import android.app.Activity
import android.view.View

/**
 * kind decides which type target is cast to. Kind 3 takes a sneak-peek screen: a tap on its
 * backdrop closes it the way back does.
 */
class FilterClickListener(
    private val target: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as Activity).onBackPressed()
        }
    }
}
