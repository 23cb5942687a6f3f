/*
 * Builds a vertical column with the question text first, then one checkbox per tag in list order.
 * Each toggle updates selectedTags before it notifies interaction, so the host already sees the
 * new selection.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * One tag question of the review (its [type] names the category): the question and its tags, any
 * of which may be picked.
 */
class ReviewTagSectionView(
    context: Context,
    val type: String,
    question: String?,
    tags: List<ReviewTagItemData>,
    private val interaction: WriteReviewTagInteraction?
) : LinearLayout(context) {

    /**
     * Entries follow the order of toggles, not the tag list; unchecking removes the first equal
     * entry.
     */
    val selectedTags = ArrayList<ReviewTagItemData>()

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { text = question })
        tags.forEachIndexed { i, tag ->
            addView(CheckBox(context).apply {
                text = tag.text
                setOnCheckedChangeListener { _, checked ->
                    if (checked) selectedTags.add(tag) else selectedTags.remove(tag)
                    // i is the tag's index, e.g. 0 for the first box; a null question or tag text
                    // is sent as an empty string.
                    interaction?.onTagClicked(i, question.orEmpty(), type, tag.text.orEmpty())
                    interaction?.onTagSelectionChanged()
                }
            })
        }
    }
}
