package com.zomato.dining.search.view

import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.n
import com.zomato.android.zcommons.filters.data.SearchData
import kotlinx.coroutines.J0

/**
 * Swaps the static billboard view for the themed Lottie animation of [billBoardInfo]
 * and starts playing it.
 */
internal suspend fun DiningSearchV14Fragment.loadBillboardImageAfterDelay(
  billBoardInfo: SearchData.BillBoardInfo
) {
  J0.b(3000L) {
    // Taken before the composition request so the success listener gets the moment loading began.
    val startTime = System.currentTimeMillis()
    val composition =
      n.i(context, billBoardInfo.image?.animationData?.themedAnimationData?.url)
    composition.b(BillboardLoadSuccessListener(fragment = this@loadBillboardImageAfterDelay, startTime))
    composition.a(BillboardLoadFailureListener(fragment = this@loadBillboardImageAfterDelay, billBoardInfo))
    val billboardContainer = billboardImageView
    val lottieAnimationView = billboardLottieView
    billboardContainer?.visibility = View.GONE
    lottieAnimationView?.visibility = View.VISIBLE
    lottieAnimationView?.repeatMode = LottieDrawable.RESTART
    // Without a configured count the animation repeats forever: -1 is Lottie's infinite value,
    // restarting from frame zero each time.
    lottieAnimationView?.repeatCount =
      billBoardInfo.image?.animationData?.themedAnimationData?.repeatCount ?: -1
    lottieAnimationView?.playLottieAnimation()
  }
}
