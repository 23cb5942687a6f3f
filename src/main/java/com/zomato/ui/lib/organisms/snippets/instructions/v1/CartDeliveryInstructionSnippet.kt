/*
 * A FrameLayout that shows one ZTextView title. setData fills the text and then sets a
 * SnippetClickListener built from 1, this view and the data.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.snippets.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * One delivery instruction in the cart; a tap hands its data to the interaction.
 */
class CartDeliveryInstructionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs) {

    private val titleView = ZTextView(context)

    init {
        addView(titleView)
    }

    fun setData(data: CartDeliveryInstructionData?) {
        // A null bind returns at once and leaves the previous title and click listener in place.
        data ?: return
        titleView.text = data.title?.text
        // A new listener is made on each non-null bind, so the listener always holds the data from
        // the latest such call.
        setOnClickListener(SnippetClickListener(1, this, data))
    }

    interface Interaction {
        fun onDeliveryInstructionClicked(data: CartDeliveryInstructionData)
    }
}
