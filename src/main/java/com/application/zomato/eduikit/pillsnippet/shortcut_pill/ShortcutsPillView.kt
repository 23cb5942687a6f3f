/*
 * A rounded text pill that shows a shortcut's title and swaps its background and text colours by
 * selection, with a renderer that creates it at wrap-content size. setData stores the item and
 * repaints it, and a tap passes the stored item to the listener's onShortcutsPillViewClicked.
 */
package com.application.zomato.eduikit.pillsnippet.shortcut_pill

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.ActivityReference
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData

class ShortcutsPillView(context: Context, val listener: ActivityReference?) : ZTextView(context, textViewType = 33),
    DataBindable<ShortcutsPillData> {

    var currentData: ShortcutsPillData? = null
        private set

    init {
        gravity = Gravity.CENTER
        setPadding(dpToPx(12), dpToPx(6), dpToPx(12), dpToPx(6))
        // Sends currentData as last bound, which is null before any bind.
        setOnClickListener { listener?.onShortcutsPillViewClicked(currentData) }
    }

    override fun setData(data: ShortcutsPillData?) {
        currentData = data
        setTextData(data?.title)
        // Only an explicit true selects; null data or false leave the pill unselected.
        isSelected = data?.isSelected == true
        // Selected pills use the inverse surface with inverse text and others the secondary
        // surface with default text; the background is rebuilt on every bind with a 16 dp radius.
        val token = if (isSelected) ColorToken.COLOR_SURFACE_INVERSE else ColorToken.COLOR_SURFACE_SECONDARY
        setRoundedBackground(context.getColorFromToken(token), dpToPx(16).toFloat())
        setTextColor(context.getColorFromToken(if (isSelected) ColorToken.COLOR_TEXT_INVERSE else ColorToken.COLOR_TEXT_DEFAULT))
    }
}

/**
 * spanCount goes to the base renderer and is 1 unless given.
 */
class ShortcutsPillVR(val listener: ActivityReference?, spanCount: Int = 1) :
    BaseSnippetViewRenderer<ShortcutsPillData>(ShortcutsPillData::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ShortcutsPillView(parent.context, listener)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
