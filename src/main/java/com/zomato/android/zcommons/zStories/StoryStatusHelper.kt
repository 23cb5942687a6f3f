/*
 * Marks story snippets in a list adapter with a new progress status and redraws each one it
 * changes.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

object StoryStatusHelper {

    /** The list's story snippet with [storyId] takes [status] and is drawn again. */
    fun updateStatus(adapter: UniversalAdapter?, status: ProgressiveImageView.Status, storyId: String?) {
        // With no adapter nothing happens; items of other types are skipped.
        adapter ?: return
        for (index in 0 until adapter.itemCount) {
            val story = adapter.getItem(index) as? V2ImageTextSnippetDataType17 ?: continue
            // Every item with a matching id is updated, so duplicates all change, and a null
            // storyId matches items whose id is null.
            if (story.id == storyId) {
                story.status = status
                adapter.notifyItemChanged(index)
            }
        }
    }
}
