/*
 * One-dip separator that drops to zero minimum height when the config has no type. Its colour is
 * fixed.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.view.View
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.dpToPx

class GenericSeparatorView(context: Context) : View(context) {
    fun setData(data: SnippetConfigSeparatorType?) {
        minimumHeight = if (data?.type == null) 0 else dpToPx(1)
        setBackgroundColor(0x1F000000)
    }
}
