/*
 * Review page callbacks for tags, filters and keys; by default a searchable-tag change goes to the
 * tag update.
 */
package com.zomato.reviewsFeed.review.display.listeners

interface ReviewPageInteraction {
    fun onSearchableTagsChanged(tags: List<String>) = onTagsUpdated(tags)

    fun onTagsUpdated(list: List<String>?)

    fun onFilterAdded(list: List<String>?)

    fun onFilterRemoved(list: List<String>?)

    fun onKeySelected(key: String)
}
