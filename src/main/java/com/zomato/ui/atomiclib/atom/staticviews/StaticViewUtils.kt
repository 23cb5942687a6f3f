/*
 * A static helper that passes IconData to a ZIconFontTextView and does nothing when the view is
 * null.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData

object StaticViewUtils {

    @JvmStatic
    fun setIconData(view: ZIconFontTextView?, data: IconData?) {
        view?.setIconData(data)
    }
}
