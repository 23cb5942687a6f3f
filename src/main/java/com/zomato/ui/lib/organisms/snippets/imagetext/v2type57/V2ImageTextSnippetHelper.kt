/*
 * Builds and scrolls the snippet's media carousel. MediaStubInflateListener sets carouselView and
 * the inflated flag, then calls setMediaCarousel, which rebuilds the row with one image per item
 * and resets to the first item. setCurrentPosition then moves the row to an item's left edge. Both
 * methods return early while carouselView is null, so they take effect only after inflation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionHandler
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper

/**
 * Holds the type-57 snippet's card helper and its media carousel, which is inflated from
 * [mediaStub] the first time an item has more than one media entry.
 */
class V2ImageTextSnippetHelper(
    val view: View,
    val imageView: ImageView,
    val mediaStub: ViewStub,
    val rightActionContainer: FrameLayout
) {
    val context: Context = view.context
    val resCardHelper = ResCardHelper(view)
    var interactionHandler: SnippetInteractionHandler? = null
    var data: V2ImageTextSnippetDataType57? = null
    var isMediaStubInflated = false
    var carouselView: HorizontalScrollView? = null
    /**
     * Recorded even while no carousel exists yet.
     */
    var currentPosition = 0

    fun setMediaCarousel(carousel: List<V2ImageTextSnippetDataType57.MediaItem>) {
        val scrollView = carouselView ?: return
        scrollView.visibility = View.VISIBLE
        // The inflated scroll view's first child must be a LinearLayout, or this cast fails.
        val row = scrollView.getChildAt(0) as LinearLayout
        row.removeAllViews()
        carousel.forEach { item ->
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            // Each image is as wide as the host view. For example, at 360 px one image fills the
            // visible area. Before layout the width is 0, and MATCH_PARENT is used instead.
            row.addView(image, LinearLayout.LayoutParams(view.width.takeIf { it > 0 } ?: LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            loadImage(image, item.mediaContent?.mediaData as? ImageData)
        }
        setCurrentPosition(0, false)
    }

    fun setCurrentPosition(position: Int, smoothScroll: Boolean) {
        currentPosition = position
        val scrollView = carouselView ?: return
        // A position with no child, such as 5 in a three-item row, scrolls to x = 0. Left offsets
        // are only set after layout.
        val x = (scrollView.getChildAt(0) as LinearLayout).getChildAt(position)?.left ?: 0
        if (smoothScroll) scrollView.smoothScrollTo(x, 0) else scrollView.scrollTo(x, 0)
    }
}
