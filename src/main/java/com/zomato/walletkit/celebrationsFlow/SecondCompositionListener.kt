package com.zomato.walletkit.celebrationsFlow

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class SecondCompositionListener(val fragment: OpenCelebrationsFlowFragment) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition?) {
        // Null results are dropped; ShowcaseClickListener plays only when both compositions are
        // set.
        if (result != null) {
            fragment.mediaSecondComposition = result
        }
    }
}
