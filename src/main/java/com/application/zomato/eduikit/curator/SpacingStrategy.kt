/*
 * Contract for adjusting spacing in a list of row models built from a snippet response. The list
 * is a mutable ArrayList, and the spacing argument is optional.
 */
package com.application.zomato.eduikit.curator

import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface SpacingStrategy {
    fun applySpacing(list: ArrayList<UniversalRvData>, response: SnippetResponse, spacing: ItemSpacing?)
}
