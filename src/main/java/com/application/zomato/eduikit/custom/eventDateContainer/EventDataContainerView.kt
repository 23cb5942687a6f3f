/*
 * A centered vertical column that shows one text view per entry in DTVerticalTextContainerData. It
 * can also draw a rounded, colored background behind them.
 */
package com.application.zomato.eduikit.custom.eventDateContainer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.district.R
import com.application.zomato.eduikit.utils.setTextData
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder

class EventDataContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBinder<DTVerticalTextContainerData> {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Clears the old children first, so rebinding replaces the texts instead of appending to them.
     * Null data, or data with no texts, hides the view.
     */
    override fun setData(data: DTVerticalTextContainerData?) {
        removeAllViews()
        visibility = if (data?.texts.isNullOrEmpty()) GONE else VISIBLE
        data?.texts?.forEach { text ->
            addView(StaticTextView(context).apply {
                gravity = Gravity.CENTER
                setTextData(text)
            })
        }
        // The background changes only when the color resolves; otherwise the background from the
        // previous bind stays in place.
        ActivityResolver.resolveColor(context, data?.bgColor)?.let {
            ActivityResolver.setCornerBackground(resources.getDimension(R.dimen.size_8), it, this)
        }
    }
}
