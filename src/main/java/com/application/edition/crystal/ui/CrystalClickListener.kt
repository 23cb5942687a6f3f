/*
 * Dispatches one of three click behaviours chosen by kind. Kind 0 sends a CrystalFragment button's
 * click action to Communicator's actionHandler. Kind 1 reports a chat attachment icon click with
 * the trimmed input text. Any other kind gives haptic feedback, may track the click, and hands a
 * tag's click action to a Base360Activity. target and payload must match the types each branch
 * casts them to.
 */
package com.application.edition.crystal.ui

import android.view.View
import androidx.compose.foundation.text.y
import com.application.edition.commons.communicator.Communicator
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.sneakpeek.CustomTagData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.dining.utils.Base360Activity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import java.lang.ref.WeakReference

internal class CrystalClickListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                val fragment = target as CrystalFragment

                val handler = Communicator.actionHandler
                // Nothing happens when no action handler is registered. The activity goes in a
                // WeakReference, and the click action is null when payload is null.
                if (handler != null) {
                    val data = payload as ButtonData?
                    handler.handleClickAction(WeakReference(fragment.activity), data?.clickAction)
                }
            }
            1 -> {
                val snippet = target as ChatInputSnippet
                val data = payload as AttachmentIconData
                val interaction = snippet.interaction
                // Only a ChatInputInteraction is notified. A missing input field or text becomes
                // an empty string.
                if (interaction is ChatInputSnippet.ChatInputInteraction) {
                    interaction.onAttachmentIconClicked(data.iconType, snippet.inputTextField?.text?.toString()?.trim()?.toString() ?: "", snippet.replyData)
                }
            }
            else -> {
                // In this branch payload holds the activity and target holds the optional tag
                // data, the reverse of the other branches.
                val activity = payload as Base360Activity
                v.performHapticFeedback(3)
                val data = target as CustomTagData?
                if (y.a != null) {
                     // Tracking depends on the check above, but handleClickActions below runs in
                     // every case and receives null when target is null.
                     AtomicProviders.AtomicUiProviders.trackClick(
                        AtomicInitConfig.trackingProvider,
                        data,
                        null,
                        14
                    )
                }
                activity.handleClickActions(data?.clickAction)
            }
        }
    }
}
