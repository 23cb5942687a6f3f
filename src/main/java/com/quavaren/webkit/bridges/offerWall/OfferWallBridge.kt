package com.quavaren.webkit.bridges.offerWall

import androidx.fragment.app.Fragment
import com.quavaren.webkit.bridges.WebBridge
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The JS <-> Kotlin bridge for offer wall operations.
 *
 * The call suspends until [OfferWallCouponCallback] receives the result of the offer wall.
 *
 * Bridge name used in WebView: "offerWall"
 */
class OfferWallBridge(@JvmField val fragment: WeakReference<Fragment>) : WebBridge<OfferWallBridgeParams> {

    override val bridgeName = "offerWall"

    override suspend fun call(params: OfferWallBridgeParams): JsonObject {
        // The offer wall UI has to be driven from the main thread
        val uiResult = withContext(Dispatchers.Main) {
            // The coroutine stays suspended until the callback resumes it. If onCouponResult is
            // never called, the bridge call only ends through cancellation.
            suspendCancellableCoroutine<JsonObject> { continuation ->
                val callback = OfferWallCouponCallback(continuation, this@OfferWallBridge)
                // The fragment is held weakly, so it may be gone or may not implement
                // FragmentWithCouponWall. Either case resolves at once as "no coupon applied".
                val host = fragment.get() as? FragmentWithCouponWall
                if (host == null) {
                    callback.onCouponResult(null, null, null)
                } else {
                    host.openCouponWall(params, callback)
                }
            }
        }
        return uiResult
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
