package com.zomato.reviewsFeed.review.display.listeners

interface ReviewPageInteraction {
    fun onSearchableTagsChanged(tags: List<String>)
}
