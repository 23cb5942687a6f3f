package com.zomato.ui.atomiclib.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener

open class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {
    var isLoading: Boolean = false
    var pendingLoad: Any? = null
    var failureListener: LottieListener<Throwable>? = null
        private set

    override fun setFailureListener(listener: LottieListener<Throwable>?) {
        failureListener = listener
        super.setFailureListener(listener)
    }
}
