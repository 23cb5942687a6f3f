/*
 * Told of the feed's new snippet list, whose entries may be null, with its button data.
 */
package com.zomato.reviewsFeed.obp

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

interface ReviewsFeedHost {
    fun onSnippetsUpdated(snippets: List<BaseSnippetData?>, buttonData: ButtonData)
}
