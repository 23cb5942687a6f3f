package com.application.zomato.eduikit.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports EXPANDED at offset 0, COLLAPSED at the full scroll range, MET_THRESHOLD once the collapsed
 * fraction reaches the threshold, and IDLE in between; each state is reported once when entered.
 */
abstract class AppBarThresholdStateChangeListener(private val threshold: Double) : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, MET_THRESHOLD, IDLE }

    var currentState: State? = null
        private set

    abstract fun onStateChanged(newState: State?)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val offset = abs(verticalOffset)
        val state = when {
            offset == 0 -> State.EXPANDED
            range > 0 && offset >= range -> State.COLLAPSED
            range > 0 && offset.toDouble() / range >= threshold -> State.MET_THRESHOLD
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(state)
        }
    }
}
