package com.zomato.dining.zomatoPayV3.view

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns the set of selected ids into the cart's row updates and its sticky snippet. */
object CartCurator {

    /** Each row with an id gets a payload saying whether the set holds its id. */
    fun getItemUpdates(items: List<UniversalRvData>, selectedIds: Set<*>): List<Pair<Int, Any>> =
        items.mapIndexedNotNull { index, item ->
            val id = (item as? IdentifiableData)?.id ?: return@mapIndexedNotNull null
            index to SelectSnippetPayload(selectedIds.contains(id))
        }

    /** The sticky snippet stays while the set is empty or holds its id, and goes otherwise. */
    fun getUpdatedTopStickySnippet(snippet: SnippetResponseData, selectedIds: Set<*>): SnippetResponseData? =
        snippet.takeIf { selectedIds.isEmpty() || it.id == null || selectedIds.contains(it.id) }
}
