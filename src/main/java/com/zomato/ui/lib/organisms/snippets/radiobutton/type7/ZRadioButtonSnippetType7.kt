/*
 * A FrameLayout wrapping a single RecyclerView. adapter and getRecyclerView expose that
 * RecyclerView to callers, and adapter stays null until an adapter is set on it.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ZRadioButtonSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context).also { addView(it) }

    val adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter

    fun getRecyclerView(): RecyclerView? = recyclerView
}
