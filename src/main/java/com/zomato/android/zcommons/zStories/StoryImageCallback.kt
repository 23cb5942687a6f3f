package com.zomato.android.zcommons.zStories

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * An image story starts its progress once its background image has loaded or failed to load; from then
 * on a resume restarts the progress directly.
 */
class StoryImageCallback(val fragment: ZStoryFragmentType4) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onImageDone()
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onImageDone()
        return false
    }

    private fun onImageDone() {
        if (fragment.isVideo || fragment.binding == null) return
        fragment.binding?.progressBar?.visibility = View.GONE
        fragment.shouldResumeProgress = true
        if (fragment.isResumed) fragment.startProgressAnimation(fragment.storyData?.duration?.times(1000))
    }
}
