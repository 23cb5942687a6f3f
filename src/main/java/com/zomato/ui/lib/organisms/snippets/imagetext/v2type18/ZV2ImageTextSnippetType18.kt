/*
 * Builds a vertical story item in code, an image over a title and a subtitle, and binds it from
 * V2ImageTextSnippetDataType17. It also supplies the view renderer that creates that item for a
 * RecyclerView. The renderer passes its interaction into each new view, and the same view fills
 * both arguments of SnippetViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * A story snippet: its image, which shows whether the story has been opened, over its title and subtitle.
 */
class ZV2ImageTextSnippetType18(context: Context, var interaction: Interaction? = null) :
    LinearLayout(context), DataBindable<V2ImageTextSnippetDataType17> {

    /**
     * Only setData writes this, so the click listener always reads the last bound data.
     */
    var currentData: V2ImageTextSnippetDataType17? = null
        private set

    val image = ProgressiveImageView(context)
    val title = ZTextView(context, textViewType = 44)
    val subtitle = ZTextView(context, textViewType = 23)

    init {
        orientation = VERTICAL
        val padding = dpToPx(8)
        setPadding(padding, padding, padding, padding)
        // The image is fixed at 64 by 64 dp; the two text views take the full width and wrap their
        // height.
        addView(image, LayoutParams(dpToPx(64), dpToPx(64)))
        listOf(title, subtitle).forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        // currentData is read at tap time, so a recycled view reports its latest bind, and a tap
        // before any bind reports a null action.
        setOnClickListener { interaction?.onV2ImageTextSnippetType17Clicked(currentData?.clickAction) }
    }

    override fun setData(data: V2ImageTextSnippetDataType17?) {
        currentData = data
        loadImage(image, data?.imageData)
        title.setTextData(data?.titleData)
        subtitle.setTextData(data?.subtitleData)
        // Missing data or status resets the image to UNSEEN, so a recycled view does not keep an
        // earlier row's dimming.
        image.status = data?.status ?: ProgressiveImageView.Status.UNSEEN
    }

    interface Interaction {
        fun onV2ImageTextSnippetType17Clicked(clickAction: ActionItemData?)
    }
}

class ZV2ImageTextSnippetType18VR(val interaction: ZV2ImageTextSnippetType18.Interaction?) :
    BaseSnippetViewRenderer<V2ImageTextSnippetDataType17>(V2ImageTextSnippetDataType17::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZV2ImageTextSnippetType18(parent.context, interaction)
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
