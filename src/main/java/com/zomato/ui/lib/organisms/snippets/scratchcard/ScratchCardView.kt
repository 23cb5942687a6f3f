/*
 * A View whose animator drives its alpha from 0.6 to 1.0 (a progress of 0.5 gives 0.8), repeating
 * without end once started. stop cancels the animation and leaves alpha wherever it was.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Animatable
import android.view.View

class ScratchCardView(context: Context) : View(context) {

    val animator: Animatable = object : Animatable {
        private val shimmer = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { alpha = 0.6f + 0.4f * it.animatedValue as Float }
        }

        override fun start() = shimmer.start()

        override fun stop() = shimmer.cancel()

        override fun isRunning(): Boolean = shimmer.isRunning
    }
}
