package com.quavaren.webkit.bridges.offerWall

internal interface FragmentWithCouponWall {
    fun openCouponWall(params: OfferWallBridgeParams, callback: OfferWallCouponCallback)
}
