/*
 * Runnable that either delivers a PlayerMessage (kind 0) or smooth-scrolls a bottom sheet's list
 * to a position (any other kind). A cancelled message returns early and is not marked processed.
 * Otherwise the message goes to its target and is marked processed even if delivery throws. An
 * ExoPlaybackException from delivery is logged and rethrown wrapped.
 */
package androidx.media3.exoplayer

import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet

internal class U(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val message = payload as PlayerMessage
                try {
                    synchronized(message) {}
                    if (message.isCanceled) {
                        return
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // markAsProcessed(true) runs even when delivery throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    androidx.media3.common.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // Wrapping the exception lets it leave run(), which declares no checked
                    // exceptions.
                    throw RuntimeException(e)
                }
            }
            else -> {
                val baseGenericBottomSheet = target as BaseGenericBottomSheet
                val layoutManager = baseGenericBottomSheet.getRecyclerView().layoutManager
                // The payload is the adapter position; if the list has no layout manager, nothing
                // scrolls.
                layoutManager?.smoothScrollToPosition(baseGenericBottomSheet.getRecyclerView(), null, payload as Int)
            }
        }
    }
}
