package com.zomato.library.mediakit.reviews.writereview.view

/**
 * What the review page's tag sections report to their host.
 */
interface WriteReviewTagInteraction {
    fun onTagSelectionChanged()
    fun onTagClicked(i: Int, question: String, type: String, tagText: String)
    fun onTextChanged(text: String)
    fun onTagSearch(question: String, tagName: String, searchText: String, type: String, tagId: Int, showHint: Boolean)
    fun attachView(view: ReviewTagSectionView)
}
