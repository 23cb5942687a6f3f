/*
 * Saves a non-null loaded Lottie composition as the fragment's first media composition, which
 * ShowcaseClickListener needs before it can play the exit.
 */
package com.zomato.walletkit.celebrationsFlow

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class FirstCompositionListener(val fragment: OpenCelebrationsFlowFragment) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition?) {
        if (result != null) {
            fragment.mediaFirstComposition = result
        }
    }
}
