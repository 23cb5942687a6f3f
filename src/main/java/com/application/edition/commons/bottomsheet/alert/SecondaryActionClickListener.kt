/*
 * Handles the secondary action of many unrelated components, using the same pattern as the primary
 * listener. It stores an untyped target and an integer kind, and each click casts the target to
 * the type tied to that kind. Kinds 0 to 10 have their own branches, and any other value treats
 * the target as a TimerSnippetType6. Some branches forward snippet data to an interaction
 * callback. Others act on the target directly, by flipping a compound button, expanding an
 * accordion, re-dispatching a click or calling a static handler. A kind that does not match the
 * target throws ClassCastException when the click happens.
 */
package com.application.edition.commons.bottomsheet.alert

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.eduikit.button.type2.DButtonType2View
import com.application.zomato.eduikit.popup.type1.PopupType1View
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.zStories.ZStoryFragmentType7
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionType5Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextType31Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type19.ZV4ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6

class SecondaryActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as AlertBottomSheet).let { sheet ->
                sheet.interaction?.onSecondaryButtonClicked(sheet)
            }
            1 -> (target as DButtonType2View).let { v ->
                v.interaction?.onButtonClicked(v.snippetData?.button?.clickAction)
            }
            2 -> (target as PopupType1View).let { v ->
                v.interaction?.onDismissed()
            }
            // This inverts the current checked state in place. Because the new value always
            // differs from the old one, the button's checked-change listener, if set, is notified
            // just as for a user toggle.
            3 -> (target as CartLocationVH).let { v ->
                v.compoundButton.isChecked = !v.compoundButton.isChecked
            }
            4 -> (target as ZStoryFragmentType7).let { v ->
                v.onCloseButtonClicked()
            }
            5 -> (target as AccordionType5Snippet).let { v ->
                v.toggleExpanded()
            }
            // performClick runs the layout's own click listener. Attaching this listener with kind
            // 6 to that same layout would therefore call back into itself.
            6 -> (target as LinearLayout).let { v ->
                v.performClick()
            }
            // The static helper receives the cast gallery view itself rather than an interaction.
            7 -> CarouselGalleryView.handleClick(target as CarouselGalleryView)
            8 -> (target as ZV2ImageTextSnippetType44).let { v ->
                v.maxRepeatCount = v.snippetData?.imageAnimationMaxRepeatCount ?: -1
                v.interaction?.v2ImageTextSnippetType44SnippetClick(v.snippetData)
            }
            9 -> (target as V3ImageTextType31Snippet).let { v ->
                v.interaction?.onV3ImageTextSnippetType31Clicked(
                    v.snippetData?.clickAction
                )
            }
            10 -> (target as ZV4ImageTextSnippetType19).let { v ->
                v.interaction?.onV4ImageTextSnippetType19Clicked(
                    v.snippetData?.clickAction
                )
            }
            else -> (target as TimerSnippetType6).let { v ->
                v.interaction?.onTimerType6TagClicked(
                    v.tagData?.clickAction
                )
            }
        }
    }
}
