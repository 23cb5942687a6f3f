/*
 * A Lottie view with alias play and listener methods, a composition property that ignores null,
 * and url loading that follows the latest load. Only the task stored in pendingLoad may set the
 * composition or report failure, so an older load that finishes late changes nothing. A failure
 * listener set on the view is kept so that those load callbacks can reach it.
 */
package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.application.edition.crystal.ui.CrystalActionRunnable
import com.zomato.ui.atomiclib.data.image.AnimationData

open class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * JvmName keeps these accessors from clashing with the inherited getComposition and
     * setComposition.
     */
    var composition: LottieComposition?
        @JvmName("currentComposition") get() = getComposition()
        @JvmName("assignComposition") set(value) {
            value?.let { setComposition(it) }
        }

    fun startPlaying() = playAnimation()

    /** Loads the animation from its url; a load still pending after [LOAD_TIMEOUT_MS] is dropped and reported as failed. */
    fun setAnimationData(data: AnimationData?) {
        // A null data or url leaves the current load and composition as they are.
        val url = data?.url ?: return
        val task = LottieCompositionFactory.fromUrl(context, url)
        isLoading = true
        // Storing the task before adding listeners lets each listener check by identity that it is
        // still the latest load, so a later call overrides an earlier one.
        pendingLoad = task
        task.addListener { if (pendingLoad === task) { isLoading = false; setComposition(it) } }
        task.addFailureListener { if (pendingLoad === task) { isLoading = false; failureListener?.onResult(it) } }
        postDelayed(CrystalActionRunnable(2, this, data), LOAD_TIMEOUT_MS)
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

    companion object {
        const val LOAD_TIMEOUT_MS = 10000L
    }
}
