/*
 * Grid arithmetic for laying items out in columns: the column of an index and the bounds of the
 * first and last rows.
 */
package com.application.zomato.eduikit.curator

class GridPosition(columnCount: Int, val itemCount: Int) {

    /**
     * Clamped to at least 1 so the modulo below never divides by zero.
     */
    val columnCount: Int = columnCount.coerceAtLeast(1)

    val firstRowSize: Int
        get() = minOf(columnCount, itemCount)

    /**
     * Start index of the last row: 7 items in 3 columns give remainder 1, so 6; 6 items give 3;
     * zero or negative counts give 0.
     */
    val lastRowStart: Int
        get() {
            if (itemCount <= 0) return 0
            val remainder = itemCount % columnCount
            return itemCount - if (remainder == 0) columnCount else remainder
        }

    fun column(index: Int): Int = index % columnCount

    fun isFirstColumn(index: Int): Boolean = column(index) == 0

    fun isLastColumn(index: Int): Boolean = column(index) == columnCount - 1
}
