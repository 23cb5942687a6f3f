/*
 * A vertical LinearLayout with a header view above a content container that starts GONE. The
 * header's click listener is a FormIconClickListener given this snippet and the value 1.
 * handleHeaderClick flips the content between shown and GONE.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type11

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.android.zcommons.genericForm.FormIconClickListener

/** An accordion: a tap on its header opens or closes its content. */
class ZAccordionSnippetType11(context: Context) : LinearLayout(context) {

    val header = View(context)
    val content = LinearLayout(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        addView(header)
        addView(content)
        header.setOnClickListener(FormIconClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun handleHeaderClick(snippet: ZAccordionSnippetType11) {
            // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE, and VISIBLE
            // becomes GONE, so collapsed content frees its space.
            snippet.content.visibility = if (snippet.content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
