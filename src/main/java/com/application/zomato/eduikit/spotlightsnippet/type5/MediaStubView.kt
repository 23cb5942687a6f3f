/*
 * Provides an open frame layout that holds only a settable media listener, plus a companion
 * constant flag set to zero.
 */
package com.application.zomato.eduikit.spotlightsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.eduikit.base.MediaListener

open class MediaStubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mediaListener: MediaListener? = null

    companion object {
        const val defaultVisibilityFlag = 0
    }
}
