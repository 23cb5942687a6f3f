/*
 * Builds the type-6 row, a 40 dp image on the left and a padded column with the title over the
 * subtitle, plus the renderer that creates it full-width for a RecyclerView. setData stores the
 * item and fills the image and both texts. A tap sends the stored click action together with the
 * whole item to the listener's onImageTextSnippetClicked.
 */
package com.application.zomato.eduikit.imagetext.type6

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.ActivityReference
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.setTextData

class EdImageTextSnippetType6(context: Context, val listener: ActivityReference?) : LinearLayout(context),
    DataBindable<EdImageTextSnippetDataType6> {

    var currentData: EdImageTextSnippetDataType6? = null
        private set

    val image = ZRoundedImageView(context)
    val title = ZTextView(context, textViewType = 43)
    val subtitle = ZTextView(context, textViewType = 22)

    init {
        setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
        addView(image, LayoutParams(dpToPx(40), dpToPx(40)))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            // Left padding only, which leaves 12 dp between the image and the text column.
            setPadding(dpToPx(12), 0, 0, 0)
            addView(title)
            addView(subtitle)
        })
        // Reads currentData when tapped, so the last bound item is sent; before any bind both
        // arguments are null, and with no listener the tap does nothing.
        setOnClickListener { listener?.onImageTextSnippetClicked(currentData?.clickAction, currentData) }
    }

    override fun setData(data: EdImageTextSnippetDataType6?) {
        currentData = data
        loadImage(image, data?.image)
        title.setTextData(data?.title)
        subtitle.setTextData(data?.subtitle)
    }
}

class EdImageTextSnippetType6VR(val listener: ActivityReference?) :
    BaseSnippetViewRenderer<EdImageTextSnippetDataType6>(EdImageTextSnippetDataType6::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = EdImageTextSnippetType6(parent.context, listener)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
