/*
 * Waits three seconds in the calling coroutine, then requests a Lottie composition from the
 * billboard's themed animation URL and attaches success and failure listeners that receive this
 * fragment. Without waiting for that result, it hides the static billboard view and shows the
 * Lottie view, set to restart on each loop.
 */
package com.zomato.dining.search.view

import android.view.View
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.zomato.android.zcommons.filters.data.SearchData
import kotlinx.coroutines.delay

/**
 * Swaps the static billboard view for the themed Lottie animation of [billBoardInfo]
 * and starts playing it.
 */
internal suspend fun DiningSearchV14Fragment.loadBillboardImageAfterDelay(
  billBoardInfo: SearchData.BillBoardInfo
) {
  delay(3000L)
  run {
    // Taken before the composition is requested, so the success listener gets the moment loading
    // began.
    val startTime = System.currentTimeMillis()
    val composition =
      LottieCompositionFactory.fromUrl(context, billBoardInfo.image?.animationData?.themedAnimationData?.url)
    composition.addListener(BillboardLoadSuccessListener(fragment = this@loadBillboardImageAfterDelay, startTime))
    composition.addFailureListener(BillboardLoadFailureListener(fragment = this@loadBillboardImageAfterDelay, billBoardInfo))
    val billboardContainer = billboardImageView
    val lottieAnimationView = billboardLottieView
    billboardContainer?.visibility = View.GONE
    lottieAnimationView?.visibility = View.VISIBLE
    lottieAnimationView?.repeatMode = LottieDrawable.RESTART
    // A missing repeat count falls back to -1, which Lottie treats as repeating without end.
    lottieAnimationView?.repeatCount =
      billBoardInfo.image?.animationData?.themedAnimationData?.repeatCount ?: -1
    lottieAnimationView?.playLottieAnimation()
  }
}
