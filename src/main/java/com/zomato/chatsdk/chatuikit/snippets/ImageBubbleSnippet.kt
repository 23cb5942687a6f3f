/*
 * A frame layout with one rounded image view; bound data sets its picture from imageData only
 * while shouldDownload is true.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout
import com.zomato.android.zcommons.faq.views.FaqClickListener
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/** A chat image; its picture is fetched only once the bubble is marked for download (a tap marks it). */
class ImageBubbleSnippet(context: Context, var interaction: Interaction? = null) : FrameLayout(context) {

    var imageBubbleData: ImageBubbleDataInterface? = null
    val imageView = ZRoundedImageView(context).also { addView(it) }

    /**
     * Binds the data first, then installs a FaqClickListener that holds this view and the data;
     * null data sets a null listener, which drops any listener left from earlier data.
     */
    fun setData(data: ImageBubbleDataInterface?) {
        updateImageBubble(data)
        setOnClickListener(data?.let { FaqClickListener(1, this, it) })
    }

    /**
     * This can be called alone to refresh after shouldDownload changes: false or null data clear
     * the image, and true loads imageData.
     */
    fun updateImageBubble(data: ImageBubbleDataInterface?) {
        imageBubbleData = data
        imageView.setImageData(if (data?.shouldDownload == true) data.imageData else null)
    }

    interface Interaction {
        fun onImageBubbleClick(data: ImageBubbleDataInterface)
    }
}
