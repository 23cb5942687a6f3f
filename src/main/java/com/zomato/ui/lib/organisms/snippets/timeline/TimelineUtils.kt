package com.zomato.ui.lib.organisms.snippets.timeline

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImageData

/** The tapped button and its loader, for the listener to show progress on. */
class TimelineInteractionData(val data: Any?, val button: ZButton?, val loader: ZProgressView?)

object TimelineUtils {

    /** The left image in its container, sized from its data (dp) or [defaultSize] (px). */
    fun setupLeftImage(context: Context, image: ImageData?, fallback: ImageData?, imageView: ZRoundedImageView, container: FrameLayout, defaultSize: Int) {
        val data = image ?: fallback
        if (data == null) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        imageView.layoutParams = imageView.layoutParams?.apply {
            width = data.width?.dpToPx() ?: defaultSize
            height = data.height?.dpToPx() ?: defaultSize
        }
        imageView.loadImageData(data)
    }

    /** Images carry no overlay icon here; the gradient shows over a left image. */
    fun setupOverlayIcon(overlayIcon: ZIconFontTextView, image: ImageData?, gradient: View) {
        overlayIcon.visibility = View.GONE
        gradient.visibility = if (image != null) View.VISIBLE else View.GONE
    }

    fun setupRightImage(cornerRadius: Int, imageView: ZRoundedImageView, image: ImageData?) {
        if (image == null) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageView.setCornerRadius(cornerRadius)
        imageView.loadImageData(image)
    }
}
