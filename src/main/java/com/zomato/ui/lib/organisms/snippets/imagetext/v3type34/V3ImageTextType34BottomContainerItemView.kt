/*
 * A frame-layout item view for a bottom container that creates a Lottie animation view as its
 * child at construction. Its serializable item data holds a click action, the parent snippet's id
 * and an optional animation URL.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class V3ImageTextType34BottomContainerItemView(context: Context) : FrameLayout(context) {

    class AnimationData(val url: String? = null) : Serializable

    class TopContainerData(val animationData: AnimationData? = null) : Serializable

    class ItemData(
        val clickAction: ActionItemData? = null,
        val parentSnippetId: String? = null,
        val topContainerData: TopContainerData? = null
    ) : Serializable

    interface Interaction {
        /**
         * Passes the item, its parent snippet id and this view, so the receiver gets the view the
         * tap came from.
         */
        fun onV3ImageTextSnippetType34BottomContainerItemClicked(itemData: ItemData?, parentSnippetId: String?, view: V3ImageTextType34BottomContainerItemView)
    }

    var itemData: ItemData? = null
    var listener: Interaction? = null
    val animationView: ZLottieAnimationView? = ZLottieAnimationView(context).also { addView(it) }
}
