/*
 * Bare frame layout holding a ViewModel that exposes one video-click callback.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.widget.FrameLayout

class VideoAllControlsSnippetType1(context: Context) : FrameLayout(context) {

    interface ViewModel {
        fun onVideoClicked()
    }

    var viewModel: ViewModel? = null
}
