/*
 * Helpers for view geometry, overlay data and reading a picked contact. Each overlay builder sets
 * only the overlay type on new data. The error builder wraps a callback as the retry listener, so
 * the overlay's retry runs it.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.provider.ContactsContract
import android.view.View
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import java.lang.ref.WeakReference

object ViewUtils2 {

    @JvmStatic
    fun getViewRectF(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Uses screen coordinates: a 100x40 view at (10, 200) gives the rect from (10, 200) to
        // (110, 240).
        return RectF(location[0].toFloat(), location[1].toFloat(), (location[0] + view.width).toFloat(), (location[1] + view.height).toFloat())
    }

    @JvmStatic
    fun getLoadingOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS
    }

    @JvmStatic
    fun getErrorOverlayData(onDismiss: () -> Unit): NitroOverlayData = ActionOverlayData(onDismiss).apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
    }

    @JvmStatic
    fun getHiddenOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_NONE
    }

    /**
     * Each retry on this overlay runs the stored action again.
     */
    class ActionOverlayData(private val action: () -> Unit) : NitroOverlayData(), BaseNitroOverlay.RetryListener {
        override fun onRetry() = action()
    }

    /** The picked contact's phone number and display name, each empty when it can't be read. */
    @JvmStatic
    fun getContactDetails(data: Intent?, activityReference: WeakReference<Activity>): Pair<String, String> {
        // No intent, or an intent with no data URI, gives two empty strings.
        val uri = data?.data ?: return Pair("", "")
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        // A cleared activity reference or a null cursor falls through to the empty pair; use
        // closes the cursor on every exit, including the early return.
        activityReference.get()?.contentResolver?.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Column order follows the projection, so index 0 is the number and index 1 the
                // display name. Only the first row is read, and null columns become empty strings.
                return Pair(cursor.getString(0).orEmpty(), cursor.getString(1).orEmpty())
            }
        }
        return Pair("", "")
    }
}
