package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.view.View
import android.view.ViewStub
import android.widget.HorizontalScrollView

/**
 * Hands the carousel inflated from the media stub to the helper and fills it with [carousel].
 */
class MediaStubInflateListener(
    val helper: V2ImageTextSnippetHelper,
    val carousel: List<V2ImageTextSnippetDataType57.MediaItem>
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        helper.isMediaStubInflated = true
        helper.carouselView = inflated as? HorizontalScrollView
        helper.setMediaCarousel(carousel)
    }
}
