/*
 * At construction, adds one center-cropped ImageView that fills container. setImage optionally
 * resizes the container and then loads the picture into that view. The class also keeps a
 * WindowAwareVHImpl and an ActionHandler slot, and it returns itself as its
 * AnimationPauserListener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareVHImpl
import com.zomato.ui.lib.molecules.AnimationPauserListener

/**
 * Shows a res card's picture inside [container].
 */
class CircularViewSwitcherViewImpl(val container: FrameLayout) : AnimationPauserListener {

    interface ActionHandler {
        fun fireAction(clickAction: ActionItemData?, secondaryClickActions: List<ActionItemData>?)
    }

    var actionHandler: ActionHandler? = null

    private val windowAware = WindowAwareVHImpl()

    val imageView: ImageView = ImageView(container.context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        container.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setImage(data: ImageData?, width: Int?, height: Int?) {
        // Only a non-null width or height overwrites the params. For example, setImage(data, 200,
        // null) sets the width to 200 and keeps the height. A container with no layout params yet
        // is not resized at all.
        container.layoutParams?.let { params ->
            width?.let { params.width = it }
            height?.let { params.height = it }
            // Assigning layoutParams back makes the view apply the new size; changing the object's
            // fields alone would not request a layout.
            container.layoutParams = params
        }
        loadImage(imageView, data)
    }

    fun animationPauserListener(): AnimationPauserListener = this

    fun windowAwareVHImpl(): WindowAwareVHImpl = windowAware
}
