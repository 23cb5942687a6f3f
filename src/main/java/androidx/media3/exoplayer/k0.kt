/*
 * Runnable with two actions selected by kind. Kind 0 reports a DRM session manager error to a
 * listener reached through target, using the Int and period id packed in the Pair payload and the
 * exception in extra. Any other kind refreshes one row of a GenericFormBottomSheet's list with an
 * error-state payload. It does so only when the fragment is added, its activity is neither
 * finishing nor destroyed, updates are not suppressed and an adapter exists.
 */
package androidx.media3.exoplayer

import android.util.Pair
import androidx.media3.exoplayer.source.MediaSource
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.utils.rv.viewrenderer.ToggleFormFieldType2VR
import java.io.Serializable

internal class k0(
    @JvmField val target: Any,
    @JvmField val payload: Any,
    @JvmField val extra: Serializable?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val listener = (target as s0.a_2).`this$0`.h
                val pair = payload as Pair<*, *>
                // A null extra is passed on as a null exception.
                listener.onDrmSessionManagerError(pair.first as Int, pair.second as MediaSource.MediaPeriodId?, extra as Exception?)
            }
            else -> {
                val it = target as GenericFormBottomSheet
                val added = it.isAdded
                val fragment = if (added) it else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        // Comparing with != true treats a missing view model as not suppressed, so
                        // the row is still refreshed.
                        if ((!activity.isFinishing and !activity.isDestroyed) && it.viewModel?.isUpdateSuppressed() != true) {
                            val adapter = it.adapter
                            if (adapter != null) {
                                // A null extra still notifies the row, with null error text and a
                                // null field id.
                                val state = extra as ToggleFormFieldType2ErrorState?
                                adapter.notifyItemChanged(payload as Int, ToggleFormFieldType2VR.Payload.ErrorState(state?.errorText, state?.inputFieldId))
                            }
                        }
                    }
                }
            }
        }
    }
}
