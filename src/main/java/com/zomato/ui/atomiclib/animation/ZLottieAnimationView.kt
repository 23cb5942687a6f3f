package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.data.image.AnimationData

open class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    var composition: LottieComposition?
        @JvmName("currentComposition") get() = getComposition()
        @JvmName("assignComposition") set(value) {
            value?.let { setComposition(it) }
        }

    fun startPlaying() = playAnimation()

    fun setAnimationData(data: AnimationData?) {
        data?.url?.let { setAnimationFromUrl(it) }
    }

    fun playLottie() = playAnimation()

    fun playLottieAnimation() = playAnimation()

    fun attachAnimatorListener(listener: Animator.AnimatorListener) = addAnimatorListener(listener)
    var isLoading: Boolean = false
    var pendingLoad: Any? = null
    var failureListener: LottieListener<Throwable>? = null
        private set

    override fun setFailureListener(listener: LottieListener<Throwable>?) {
        failureListener = listener
        super.setFailureListener(listener)
    }
}
