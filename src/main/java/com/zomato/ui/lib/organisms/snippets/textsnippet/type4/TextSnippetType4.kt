/*
 * Shows one title. setData stores the item, applies any layout config as padding and title
 * gravity, then sets the title text; data reads the stored item back.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

class TextSnippetType4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val title = ZTextView(context).also { addView(it) }

    private var currentData: TextSnippetType4Data? = null
    val data: TextSnippetType4Data? get() = currentData

    fun setData(data: TextSnippetType4Data?) {
        currentData = data
        // Without layout config, padding and gravity from an earlier call stay as they were.
        data?.layoutConfigData?.let {
            // A resource id of 0 gives 0 px on that side.
            fun px(id: Int) = if (id == 0) 0 else ResourceUtils.getDimensionPixelSize(id)
            setPadding(px(it.dimensionStart), px(it.dimensionTop), px(it.dimensionEnd), px(it.dimensionBottom))
            it.gravity?.let { gravity -> title.gravity = gravity }
        }
        title.setTextData(ZTextData.create(13, data?.title))
    }
}
