/*
 * Shows an icon's font code as text and hides the view when the code is null or empty.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData

fun setIconFontData(view: ZIconFontTextView?, data: IconData?) {
    view ?: return
    view.text = data?.code
    view.visibility = if (data?.code.isNullOrEmpty()) View.GONE else View.VISIBLE
}
