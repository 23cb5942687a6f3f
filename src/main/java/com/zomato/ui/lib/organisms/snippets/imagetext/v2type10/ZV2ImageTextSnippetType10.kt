/*
 * Declares the data and base interaction for type-10 image-text snippets, and a view that lays out
 * an image and a second right action in one horizontal row. The view stores its interaction as the
 * base interface. setInteraction accepts the wider V2ImageTextSnippetType10Interaction, which
 * extends it, so either kind can be held. Here only the second right action gets a tap listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.edition.login.ui.fragment.ClickDispatcher
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Tracking-aware row data with three optional buttons and a click action, all nullable and
 * defaulting to null.
 */
class V2ImageTextSnippetDataType10(
    val button: ButtonData? = null,
    val rightButton2Data: ButtonData? = null,
    val clickAction: ActionItemData? = null,
    val rightButton: ButtonData? = null
) : BaseTrackingData(), UniversalRvData, Serializable

interface ZV2ImageTextSnippetType10Interaction {
    fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
    fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?)
}

/**
 * An image-text snippet whose second right action is reported to [interaction].
 */
class ZV2ImageTextSnippetType10 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var interaction: ZV2ImageTextSnippetType10Interaction? = null
    var currentData: V2ImageTextSnippetDataType10? = null
    private val row = LinearLayout(context).also { addView(it) }
    /**
     * Given R.id.image so it can be looked up with findViewById.
     */
    val image = ZRoundedImageView(context).also { it.id = R.id.image; row.addView(it) }
    val rightAction2 = TextView(context).also { row.addView(it) }

    fun setInteraction(interaction: V2ImageTextSnippetType10Interaction) {
        this.interaction = interaction
    }

    init {
        // The tap goes to a ClickDispatcher built around this view, so it can reach interaction
        // and currentData through it.
        rightAction2.setOnClickListener(ClickDispatcher(this, 5))
    }
}
