/*
 * Serves two roles through two interfaces. As a future transform it checks the surface list before
 * a capture session opens. As a retry listener it passes its second value to a load-more listener.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.j_2
import com.google.common.util.concurrent.ListenableFuture
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLoadMoreViewHolder

class D0(val owner: Any, val surfaces: Any)
    : androidx.camera.core.impl.utils.futures.a_2, BaseNitroOverlay.RetryListener {
    override fun apply(o: Any?): ListenableFuture<*> {
        o as List<Any?>
        val owner = owner as F0
        owner.toString()
        androidx.camera.core.y0.a("SyncCaptureSessionBase")
        // A null entry means a surface closed, and the first null's index picks the matching
        // DeferrableSurface, so [a, null, c] reports surfaces[1]. An empty list also fails. Any
        // other list is passed on to g_2.d.
        return if (o.contains(null)) {
            val s = (surfaces as ArrayList<*>)[o.indexOf(null)] as DeferrableSurface
            val t = DeferrableSurface.SurfaceClosedException("Surface closed", s)
            j_2.a_2(t)
        } else if (o.isEmpty()) {
            val t = IllegalArgumentException("Unable to open capture session without surfaces")
            j_2.a_2(t)
        } else {
            androidx.camera.core.impl.utils.futures.g_2.d(o)
        }
    }

    override fun onRetryClicked() {
        // In this role owner is a view holder, and surfaces is passed to onLoadMoreRetry as it is.
        owner as GiftCardLoadMoreViewHolder
        owner.listener.onLoadMoreRetry(surfaces)
    }
}
