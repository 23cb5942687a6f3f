/*
 * Turns one View.OnClickListener class into nine click behaviours: the integer given at
 * construction picks a branch, and that branch casts the stored object to the type it expects and
 * calls into it. Both fields are read-only, so each instance stays tied to one branch. The kind
 * and target passed together must match, or the cast throws ClassCastException on the first click.
 */
package com.application.edition.login.ui.fragment

import android.view.View
import androidx.compose.foundation.text.y
import com.application.zomato.gooutandroid.init.atomic.AtomicHost
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsSnippetV4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15

/**
 * Shared click listener; [kind] selects which owner type [target] is and what a click does.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind outside 0..7, negatives included, falls to the else branch and treats target as
        // a ZTextSnippetType15.
        when (kind) {
            0 -> {
                val fragment = target as LoginFragment
                val host: AtomicHost? = y.a
                // With no host the click is silently ignored; otherwise requireContext throws if
                // the fragment is no longer attached.
                if (host != null) {
                    host.handleDeeplink(
                        fragment.requireContext(),
                        "edition://dt_webview?url=https://app.example/movies/policies/terms-of-service&title=Terms of Service"
                    )
                }
            }
            1 -> (target as FiltersBottomSheet).onCloseClick()
            2 -> {
                val fragment = target as GenericOfferWallFragment
                val interaction = fragment.interaction
                // An attached interaction always takes priority, and the activity fallback is used
                // only when it is null.
                if (interaction != null) {
                    interaction.onBackClicked()
                } else if (fragment.isAdded) {
                    // No interaction attached: fall back to the hosting activity's back handling
                    val activity = fragment.activity
                    if (activity != null) {
                        val notFinishing = !activity.isFinishing
                        // The non-short-circuit and reads both flags; back is pressed only for an
                        // activity that is neither destroyed nor finishing.
                        if (!activity.isDestroyed and notFinishing) {
                            activity.onBackPressed()
                        }
                    }
                }
            }
            3 -> {
                val zts = target as ZTvSwitch
                // A click while the second option is already selected does nothing, so the
                // listener hears only real changes, reported as index 1.
                if (!zts.secondOption.isSelected) {
                    zts.firstOption.isSelected = false
                    zts.secondOption.isSelected = true
                    zts.listener?.onOptionSelected(1)
                }
            }
            4 -> {
                val type = target as InteractiveSnippetType3
                // The snippet itself is passed along, and the dropdown data may be null when no
                // current data is set.
                type.showRadioDropdown(type.currentData?.radioDropdownObject, type)
            }
            5 -> {
                val type = target as ZV2ImageTextSnippetType10
                val interaction: ZV2ImageTextSnippetType10Interaction? = type.interaction
                // With no interaction the click is dropped, and currentData is passed even when it
                // is null.
                interaction?.onV2ImageTextType10RightAction2Click(type.currentData)
            }
            6 -> {
                val type = target as ZV3ImageTextSnippetType10
                val interaction = type.interaction
                if (interaction != null) {
                    // The safe-call chain passes a null click action when data or leftContainer is
                    // missing, instead of skipping the callback.
                    interaction.onZV3ImageTextSnippetType10Clicked(type.currentData?.leftContainer?.clickAction)
                }
            }
            7 -> {
                val snippet = target as InstructionsSnippetV4
                snippet.handleClick()
                // Runs after handleClick on every click, with no condition between the two calls.
                snippet.refreshState()
            }
            else -> {
                val type = target as ZTextSnippetType15
                // A null interaction drops the click, and currentData may be null.
                type.interaction?.onTextSnippetType15Clicked(type.currentData)
            }
        }
    }
}
