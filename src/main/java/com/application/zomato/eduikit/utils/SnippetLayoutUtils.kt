package com.application.zomato.eduikit.utils

import com.application.zomato.eduikit.tabsnippet.type1.TabLayoutSnippetDataType1
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder

object SnippetLayoutUtils {

    /** Gives each item that can hold a visible-card count, and has none yet, this one. */
    @JvmStatic
    fun applyVisibleCards(items: List<Any>, visibleCards: Float) {
        items.forEach { item -> (item as? VisibleCardsHolder)?.takeIf { it.visibleCards == null }?.visibleCards = visibleCards }
    }

    @JvmStatic
    fun applySnippetHeight(item: TabLayoutSnippetDataType1, height: Int) {
        item.height = height
    }
}
