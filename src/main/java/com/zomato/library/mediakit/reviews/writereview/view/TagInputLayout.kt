/*
 * Each setTags call removes all children first and then adds one text view per tag, so a second
 * call replaces the tags instead of appending them, and a null list leaves the layout empty. Each
 * tag's click goes to FaqClickListener with this layout and that tag.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.zcommons.faq.views.FaqClickListener
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

class TagInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var listener: Listener? = null
    var tagClickListener: TagClickListener? = null

    fun setTags(tags: List<ReviewTagItemData>?) {
        removeAllViews()
        tags?.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.text
                setOnClickListener(FaqClickListener(3, this@TagInputLayout, tag))
            })
        }
    }

    interface Listener {
        fun onSubmit()
    }

    interface TagClickListener {
        fun onTagClicked(tag: ReviewTagItemData)
    }
}
