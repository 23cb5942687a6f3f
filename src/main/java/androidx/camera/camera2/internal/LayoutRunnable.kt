/*
 * Runs one posted task per instance. The constructor fixes a target and an integer kind, and run
 * casts the target to the type that kind expects and acts on it. A target that does not match its
 * kind throws ClassCastException.
 */
package androidx.camera.camera2.internal

import android.os.Trace
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import com.application.zomato.district.R
import com.appsflyer.internal.AFa1dSDK
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator

/** Runs one of several posted layout tasks, selected by [kind]. */
public class LayoutRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as CameraCaptureCallback).a()
            1 -> {
                val compat = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each beginSection is closed in a finally block, so the trace sections stay
                // paired even when the wrapped call throws.
                Trace.beginSection("measureAndLayout")
                try {
                    compat.d.w(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    compat.n()
                } finally {
                    Trace.endSection()
                }
                // This line is reached only when both traced calls return normally, so an
                // exception leaves J unchanged.
                compat.J = false
            }
            2 -> AFa1dSDK.c(target as AFa1dSDK)
            3 -> ChatSnippetView.runPendingUpdate(target as ChatSnippetView)
            else -> {
                val indicator = target as ViewPager2OverflowIndicator
                val cornerRadius2 = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Integer division truncates before the conversion: a height of 47 gives 23f. A
                // height of 0 gives 0f, which selects the dimension fallback below.
                val halfHeight = (indicator.height / 2).toFloat()
                // Fall back to the default radius until the view has a height.
                val cornerRadius: Float? = if (halfHeight > 0.0f) halfHeight else null
                val radius = cornerRadius ?: cornerRadius2
                ActivityResolver.applyCornerRadius(radius, indicator.indicatorColor, indicator)
            }
        }
    }
}
