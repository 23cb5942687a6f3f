package com.zomato.android.zcommons.rangebar

import android.content.Context
import android.graphics.Typeface
import android.view.View

/** A bar of ticks 1..tickCount with a selected range between two of them. */
class RangeBar(context: Context) : View(context) {

    interface OnRangeBarChangeListener {
        fun onRangeChangeListener(rangeBar: RangeBar, startIndex: Int, endIndex: Int)
    }

    var drawPitstops = false
    var drawBubbles = false
    var lineThickness = 0
    var thumbSize = 0
    var pitstopTextSize = 0
    var thumbColor = 0
    var disabledLineColor = 0
    var rangeColor: Int? = null
    var typeFace: Typeface? = null
    var bubbleLabels: Map<Int, String> = emptyMap()
    var pitstopLabels: Map<Int, String> = emptyMap()
    var rangeListener: OnRangeBarChangeListener? = null

    var tickCount = 0
        private set
    var realStartValue = 1
        private set
    var realEndValue = 1
        private set

    fun setTickCount(count: Int) {
        tickCount = count
        realStartValue = realStartValue.coerceIn(1, maxOf(1, count))
        realEndValue = realEndValue.coerceIn(realStartValue, maxOf(1, count))
    }

    /** Selects ticks [start]..[end] (1-based, within the bar) and tells the listener. */
    fun setRangeIndices(start: Int, end: Int) {
        realStartValue = start.coerceIn(1, maxOf(1, tickCount))
        realEndValue = end.coerceIn(realStartValue, maxOf(1, tickCount))
        rangeListener?.onRangeChangeListener(this, realStartValue, realEndValue)
        invalidate()
    }

    /** Clears the labels and selects the whole bar. */
    fun reset() {
        bubbleLabels = emptyMap()
        pitstopLabels = emptyMap()
        realStartValue = 1
        realEndValue = maxOf(1, tickCount)
    }
}
