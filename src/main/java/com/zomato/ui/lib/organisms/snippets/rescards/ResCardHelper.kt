/*
 * Wraps the root's circular_views_switcher FrameLayout in a CircularViewSwitcherViewImpl, created
 * lazily on first use. bind then sizes and loads the picture and installs a click listener on the
 * root. setInteractionHandler can come before or after bind, because the listener reads
 * interactionHandler only at tap time.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import android.view.View
import android.widget.FrameLayout
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionHandler
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl

/**
 * Binds the card part of a res card snippet: its picture, sized by the config, and its tap.
 */
class ResCardHelper(val root: View) {

    private var interactionHandler: SnippetInteractionHandler? = null

    val viewSwitcher: Lazy<CircularViewSwitcherViewImpl> = lazy {
        // The !! throws on the first access of viewSwitcher if root has no view with this id.
        CircularViewSwitcherViewImpl(root.findViewById<FrameLayout>(R.id.circular_views_switcher)!!)
    }

    fun setInteractionHandler(handler: SnippetInteractionHandler?) {
        interactionHandler = handler
    }

    fun bind(data: ResCardData, secondaryClickAction: List<ActionItemData>?, configData: ResCardDefaultConfigData?) {
        viewSwitcher.value.setImage(data.imageData, configData?.imageDimension?.width, configData?.imageDimension?.height)
        root.setOnClickListener {
            interactionHandler?.onSnippetClicked(data.clickAction, secondaryClickAction)
        }
    }
}
