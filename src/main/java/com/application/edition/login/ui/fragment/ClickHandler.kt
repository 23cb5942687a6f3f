/*
 * Routes one click callback to one of many unrelated owners: caseId picks a branch, and that
 * branch casts target to the type it expects before acting on that owner. Every branch uses an
 * unchecked as cast, so target and caseId must be paired correctly or the click throws
 * ClassCastException. Several branches only forward the owner's current data to its interaction
 * listener. Others first change state, such as toggling a checkbox or the sound preference,
 * clearing a text field or paging a view pager.
 */
package com.application.edition.login.ui.fragment

import android.view.View

import androidx.compose.foundation.text.y

import com.application.zomato.eduikit.imagetext.type16.EdImageTextSnippetType16
import com.application.zomato.gooutandroid.init.atomic.GoOutAtomicProvider
import com.google.android.material.textfield.TextInputLayout
import com.zomato.dining.zGalleryV2.view.ZPhotoFragment
import com.zomato.sushilib.utils.color.ColorBuilder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleItemViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ZV2ImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetType50
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.ImageTextCheckBox3View
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3View
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippet
import com.zomato.ui.lib.utils.ContextActivityFinder

import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

/**
 * Dispatches a view click to one of several fragments or snippets, selected by [caseId].
 * */

class ClickHandler(val target: Any, val caseId: Int) : View.OnClickListener {

    /**
     * Only case 10 reads the clicked view, passing it on as received; every other branch acts on
     * target alone.
     */
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val owner = target as CountrySelectorFragment
                owner.dismiss()
            }
            1 -> {
                val owner = target as EdImageTextSnippetType16
                owner.interaction?.onRightButtonClicked(owner.currentData?.rightButton?.clickAction)
            }
            2 -> {
                // click handler for next screen click
                val omniFrag = target as ZPhotoFragment
                // A null currentPosition counts as 0, so the pager moves to page 1; from position
                // 2 it smooth-scrolls to page 3.
                omniFrag.binding?.viewPager?.setCurrentItem((omniFrag.currentPosition ?: 0) + 1, true)
            }
            3 -> {
                val owner = target as CollapsibleItemViewHolder
                owner.listener?.onCollapsibleItemClicked(owner.itemData)
            }
            4 -> {
                val owner = target as CrystalSnippetType10
                owner.interaction?.onCrystalSnippetType10ImageClicked(owner.currentData?.imageData?.clickAction)
            }
            5 -> {
                val owner = target as ZV2ImageTextSnippetType1
                owner.interaction?.onImageTextType1V2Click(owner.currentData)
            }
            6 -> {
                val owner = target as ZV2ImageTextSnippetType79
                owner.apply {
                    // The ripple is applied only when rippleColorData exists, while the listener
                    // call below runs either way.
                    owner.currentData?.rippleColorData?.let {
                        ContextActivityFinder.applyRipple(owner,
                            ColorBuilder(context).apply {
                                // A missing type falls back to "grey", and tint is set only when a
                                // tint value is present.
                                color = it.type ?: "grey"
                                it.tint?.run {
                                    tint = this.toInt()
                                }
                            }.build())
                    }

                    interaction?.onV2ImageTextSnippetType79Clicked(currentData)

                }
            }
            7 -> {
                val owner = target as V3ImageTextSnippetType50
                owner.apply {
                    // The shared sound preference is flipped once, and the same new value goes to
                    // both the view and the listener so they stay in step.
                    val newSoundState = !VideoPreferences.soundState
                    setSoundState(newSoundState)
                    interaction?.onMuteButtonClicked(currentData, newSoundState)
                }
            }
            8 -> {
                val owner = target as ImageTextCheckBox3View
                owner.apply {
                    // A disabled checkbox keeps its state; only the listener and the view's own
                    // disabled handling run.
                    if (currentData?.checkBoxData?.isDisabled == true) {
                        interaction?.onDisabledCheckBoxClicked(currentData)
                        handleDisabledClick()
                    } else {
                        // Toggles the model value; a null isChecked stays null, and the checkbox
                        // is then shown checked through the true fallback.
                        currentData?.checkBoxData?.isChecked = currentData?.checkBoxData?.isChecked?.not()
                        checkBox?.isChecked = currentData?.checkBoxData?.isChecked ?: true
                    }
                }
            }
            9 -> {
                val owner = target as TextFieldSnippetType3View
                if (y.a != null) {
                    GoOutAtomicProvider.trackInteraction(owner.currentData?.textField)
                }
                // Empties the input and removes the end icon before a fresh scan is scheduled.
                owner.editText.text?.clear()
                owner.textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                owner.debounceHandler.run {
                    // Cancels anything already posted on this handler, so at most one scan from
                    // this click stays queued.
                    removeCallbacksAndMessages(null)
                    // A zero delay still runs the scan on a later pass of the handler's message
                    // queue rather than inline.
                    postDelayed({
                        owner.currentText?.let { data ->
                            owner.scanText(data)
                        }
                    }, 0L)
                }
            }
            10 -> {
                val owner = target as BaseViewPagerSnippet
                owner.onViewClicked(view)
            }
            else -> {
                // Every caseId outside 0 to 10, negatives included, lands here and is treated as a
                // payment options fragment.
                val owner = target as PaymentOptionsFragment
                owner.checkBox?.apply { isChecked = !isChecked }
            }
        }
    }
}
