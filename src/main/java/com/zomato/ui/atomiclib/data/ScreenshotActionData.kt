/*
 * Points weakly at a view and carries a share flag.
 */
package com.zomato.ui.atomiclib.data

import android.view.View
import java.io.Serializable
import java.lang.ref.WeakReference

class ScreenshotActionData : Serializable {
    /**
     * Transient because WeakReference isn't Serializable; the field is null after deserializing.
     */
    @Transient
    var view: WeakReference<View?>? = null
    var shouldShare: Boolean = false
}
