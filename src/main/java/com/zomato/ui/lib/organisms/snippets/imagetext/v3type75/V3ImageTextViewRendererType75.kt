/*
 * Builds RecyclerView rows for ZV3ImageTextSnippetDataType75 items. createViewHolder makes one
 * ImageTextView and passes it for both arguments of SnippetViewHolder, since the view is a
 * LinearLayout and a DataBinder at once. Each later bind goes through setData, which fills the
 * image, title and subtitle from the item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.setImageFromData

/** Renders a ZV3ImageTextSnippetDataType75: an image beside its title and subtitle. */
class V3ImageTextViewRendererType75 : BaseSnippetViewRenderer<ZV3ImageTextSnippetDataType75>(ZV3ImageTextSnippetDataType75::class.java) {

    class ImageTextView(parent: ViewGroup) : LinearLayout(parent.context), DataBinder<ZV3ImageTextSnippetDataType75> {
        private val image = ImageView(context)
        /**
         * Title and subtitle stack vertically inside texts. The outer LinearLayout keeps its
         * default horizontal orientation, so texts sits beside the image.
         */
        private val texts = LinearLayout(context).apply { orientation = VERTICAL }
        private val title = TextView(context)
        private val subtitle = TextView(context)

        init {
            // The row is attached straight to the RecyclerView, so it takes
            // RecyclerView.LayoutParams: full width and the height of its content.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // The order of addView calls sets the order on screen, with the image first and then
            // the text column.
            addView(image)
            texts.addView(title)
            texts.addView(subtitle)
            addView(texts)
        }

        /**
         * Title and subtitle are assigned on every bind, even when null. A null clears the text
         * that a recycled row kept from its previous item.
         */
        override fun setData(data: ZV3ImageTextSnippetDataType75?) {
            image.setImageFromData(data?.imageData, null)
            title.text = data?.titleData?.text
            subtitle.text = data?.subtitleData?.text
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ImageTextView(parent)
        return SnippetViewHolder(view, view)
    }
}
