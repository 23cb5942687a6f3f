/*
 * Implemented by a screen that can open the coupon wall with given parameters.
 */
package com.quavaren.webkit.bridges.offerWall

interface FragmentWithCouponWall {
    fun openCouponWall(params: OfferWallBridgeParams, callback: OfferWallCouponCallback)
}
