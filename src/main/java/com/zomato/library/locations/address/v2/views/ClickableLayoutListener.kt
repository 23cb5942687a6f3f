/*
 * Handles a click according to type: 0 reads layout as an ActionButtonLayout and hands data, as
 * ButtonData, to its listener; other types read layout as an ImageTextType29Snippet and hand its
 * end button's click action to data, which is used as the button click listener.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.text.y
import com.application.zomato.gooutandroid.init.atomic.AtomicHost
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextType29Snippet

class ClickableLayoutListener(
    val layout: FrameLayout,
    val data: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // A layout or data of the wrong type throws on the cast, and a missing listener
                // makes the click do nothing.
                val actionButtonLayout = layout as ActionButtonLayout
                val listener = actionButtonLayout.listener
                if (listener != null) {
                    listener.onChangeButtonClicked(data as ButtonData?)
                }
            }
            else -> {
                val snippet = layout as ImageTextType29Snippet
                // Track the end button click only when the atomic kit has been initialised.
                if (y.a != null) {
                    AtomicHost.trackButtonClick(snippet.snippetData?.bottomContainer?.endButtonData)
                }
                // Null data skips the callback, and the action passed on is null when the snippet
                // data, bottom container or end button is absent.
                val clickListener = data as ImageTextType29Snippet.ButtonClickListener?
                if (clickListener != null) {
                    clickListener.onType29ButtonClicked(
                        snippet.snippetData?.bottomContainer?.endButtonData?.clickAction
                    )
                }
            }
        }
    }
}
