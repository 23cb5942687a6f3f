package com.zomato.dining.search.view

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

/**
 * Puts the loaded billboard animation on the fragment's Lottie view; [startTime] is when the load began.
 */
class BillboardLoadSuccessListener(val fragment: DiningSearchV14Fragment, val startTime: Long) : LottieListener<LottieComposition> {

    override fun onResult(result: LottieComposition) {
        fragment.billboardLottieView?.setComposition(result)
    }
}
