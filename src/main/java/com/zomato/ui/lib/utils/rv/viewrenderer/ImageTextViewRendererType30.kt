/*
 * Each row is an ItemView with two vertically stacked ZTextViews. setData fills them and records
 * the item. The single click listener, attached once at construction, reports whatever item is
 * bound when the tap happens.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

/** Renders ImageTextSnippetDataType30: its title and subtitle; a tap hands its action to the interaction. */
class ImageTextViewRendererType30(private val interaction: Any?) :
    BaseSnippetViewRenderer<ImageTextSnippetDataType30>(ImageTextSnippetDataType30::class.java) {

    interface Interaction {
        fun onImageTextType30Click(actionItemData: ActionItemData?)
    }

    class ItemView(parent: ViewGroup, private val interaction: Interaction?) : LinearLayout(parent.context), DataBinder<ImageTextSnippetDataType30> {
        private val title = ZTextView(context)
        private val subtitle = ZTextView(context)
        private var data: ImageTextSnippetDataType30? = null

        init {
            orientation = VERTICAL
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(subtitle)
            // data is read at tap time, not when the listener is set, so a recycled row reports
            // its current item's action. With nothing bound, the interaction receives null.
            setOnClickListener { interaction?.onImageTextType30Click(data?.clickAction) }
        }

        /**
         * bindTextData is given nullable text data for both views, including when the whole item
         * is null.
         */
        override fun setData(data: ImageTextSnippetDataType30?) {
            this.data = data
            title.bindTextData(data?.title)
            subtitle.bindTextData(data?.subtitle)
        }
    }

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<ImageTextSnippetDataType30> {
        // The renderer accepts Any?. An object that is not this Interaction gives rows whose taps
        // report nothing.
        val view = ItemView(parent, interaction as? Interaction)
        return SnippetViewHolder(view, view)
    }
}
