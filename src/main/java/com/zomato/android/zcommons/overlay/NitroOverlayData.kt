/*
 * Serializable overlay state read by BaseNitroOverlay, where overlayType picks the view: 2 shows
 * the spinner, 1 shows the error block with title and message, and any other value shows nothing.
 */
package com.zomato.android.zcommons.overlay

import java.io.Serializable

open class NitroOverlayData : Serializable {

    var overlayType: Int = OVERLAY_TYPE_NONE

    var backgroundColor: Int? = null

    var noContentViewType: Int = 0

    var title: String? = null

    var message: String? = null

    var sizeType: Int = 0

    companion object {
        const val OVERLAY_TYPE_NONE = 0
        const val OVERLAY_TYPE_NO_CONTENT = 1
        const val OVERLAY_TYPE_PROGRESS = 2
    }
}
