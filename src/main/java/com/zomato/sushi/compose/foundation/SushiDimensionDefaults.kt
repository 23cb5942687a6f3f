/*
 * Fixed dp sizes for spacing and corners, on a scale from 2 dp to 32 dp; several names share a
 * value, such as base, pageSide and betweenLarge at 16 dp.
 */
package com.zomato.sushi.compose.foundation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SushiDimensionDefaults {
    val femto: Dp = 2.dp
    val pico: Dp = 4.dp
    val nano: Dp = 6.dp
    val micro: Dp = 8.dp
    val mini: Dp = 10.dp
    val macro: Dp = 12.dp
    val large: Dp = 14.dp
    val base: Dp = 16.dp
    val extra: Dp = 20.dp
    val loose: Dp = 24.dp
    val alone: Dp = 32.dp
    val pageSide: Dp = 16.dp
    val between: Dp = 12.dp
    val betweenLarge: Dp = 16.dp
    val betweenSmall: Dp = 8.dp
    val cornerRadius: Dp = 8.dp
}
