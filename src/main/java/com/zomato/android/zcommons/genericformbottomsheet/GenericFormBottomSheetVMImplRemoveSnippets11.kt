/*
 * A predicate that matches a snippet whose layout id equals the given id. Snippets without layout
 * data never match.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.lib.snippets.SnippetResponseData

internal class GenericFormBottomSheetVMImplRemoveSnippets11(
    private val id: String
) : (SnippetResponseData) -> Boolean {
    override fun invoke(snippet: SnippetResponseData): Boolean {
        return id == snippet.layoutData?.id
    }
}
