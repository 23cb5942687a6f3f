package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * A row of rating pills: each item shows its text on its background colour.
 */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var dimensionConfig: String? = RATING_DIMEN_TYPES.snippetRatingDimen

    fun setRatingData(dimensionConfig: String?, items: List<RatingSnippetItemData>?) {
        this.dimensionConfig = dimensionConfig
        removeAllViews()
        items?.forEach { item ->
            addView(ZTextView(context).apply {
                setTextData(ZTextData.create(13, item.title))
                context.resolveColor(item.bgColor)?.let { setRoundedBackground(it, 4f) }
            })
        }
    }

    fun setRatingSnippetData(dimensionConfig: String?, data: RatingSnippetItemData?) =
        setRatingData(dimensionConfig, data?.let { listOf(it) })

    fun setRatingSnippetItemWithVisibility(data: RatingSnippetItemData?) {
        visibility = if (data == null) View.GONE else View.VISIBLE
        setRatingData(dimensionConfig, data?.let { listOf(it) })
    }
}
