/*
 * A LinearLayout promo card that adds an inner topContainer and routes its taps through dispatcher
 * objects. The whole card goes to a ContainerClickDispatcher built with code 11, and topContainer
 * goes to a ContainerEditClickDispatcher built with code 12. handleTap forwards the bound data's
 * click action to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.eduikit.container.type1.ContainerClickDispatcher
import com.application.zomato.eduikit.container.type1.ContainerEditClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PromoView3Snippet(context: Context, var interaction: Interaction? = null) : LinearLayout(context) {

    var data: PromoView3Data? = null
    val topContainer = LinearLayout(context).also { addView(it) }

    init {
        setOnClickListener(ContainerClickDispatcher(this, 11))
        topContainer.setOnClickListener(ContainerEditClickDispatcher(this, 12))
    }

    /**
     * Sends data?.clickAction, so a snippet with no data reports null. Nothing happens while
     * interaction is null.
     */
    fun handleTap() {
        interaction?.onPromoView3Clicked(data?.clickAction)
    }

    interface Interaction {
        fun onPromoView3Clicked(clickAction: ActionItemData?)
    }
}

class PromoView3Data(val clickAction: ActionItemData? = null, val topContainer: TopContainer? = null) : UniversalRvData

class TopContainer(val displayCode: String? = null)
