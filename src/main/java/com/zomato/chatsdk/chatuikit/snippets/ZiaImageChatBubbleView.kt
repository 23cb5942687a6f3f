/*
 * A bot's image bubble made of a rounded image view and a download icon. bindData shows exactly
 * one of the two, chosen by the data's shouldDownload flag, and clicks on the icon go to a
 * ClickActionListener built with this view.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.district.R
import com.zomato.android.zcommons.zStories.ClickActionListener
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A bot's image in the chat: shown once downloaded; until then its download button fetches it (and tells [interaction]). */
class ZiaImageChatBubbleView(context: Context) : FrameLayout(context) {

    /**
     * shouldDownload is a var, so it can change after binding, and bindData must run again to show
     * the change; the class is both a list item and Serializable.
     */
    class ZiaImageChatBubbleData(
        override val imageData: ImageData? = null,
        override var shouldDownload: Boolean = false
    ) : ImageBubbleDataInterface, UniversalRvData, Serializable

    interface Interaction {
        fun onDownloadClicked(data: ZiaImageChatBubbleData)
    }

    var interaction: Interaction? = null
    var bubbleData: ZiaImageChatBubbleData? = null
    val imageView = ZRoundedImageView(context).also { addView(it) }
    val downloadButton = ZIconFontTextView(context).also {
        it.setText(R.string.chat_download_icon)
        addView(it)
    }

    init {
        downloadButton.setOnClickListener(ClickActionListener(this, 1))
    }

    /**
     * For example, shouldDownload false gives a null image and a visible icon, while true loads
     * imageData and hides the icon.
     */
    fun bindData(data: ZiaImageChatBubbleData) {
        bubbleData = data
        imageView.setImageData(if (data.shouldDownload) data.imageData else null)
        downloadButton.visibility = if (data.shouldDownload) GONE else VISIBLE
    }
}
