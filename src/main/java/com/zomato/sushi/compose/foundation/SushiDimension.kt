/*
 * Bundles a spacing scale and a corner radius as Dp values in an immutable data class, each
 * defaulting to the matching SushiDimensionDefaults entry. Callers can override single values by
 * named arguments or copy(), leaving the rest at their defaults.
 */
package com.zomato.sushi.compose.foundation

import androidx.compose.ui.unit.Dp

data class SushiDimension(
    val spacing: Spacing = Spacing(),
    val cornerRadius: Dp = SushiDimensionDefaults.cornerRadius
) {
    /**
     * The fields are independent, so no ordering between the steps is enforced by this class.
     */
    data class Spacing (
        val femto: Dp = SushiDimensionDefaults.femto,
        val pico: Dp = SushiDimensionDefaults.pico,
        val nano: Dp = SushiDimensionDefaults.nano,
        val micro: Dp = SushiDimensionDefaults.micro,
        val mini: Dp = SushiDimensionDefaults.mini,
        val macro: Dp = SushiDimensionDefaults.macro,
        val large: Dp = SushiDimensionDefaults.large,
        val base: Dp = SushiDimensionDefaults.base,
        val extra: Dp = SushiDimensionDefaults.extra,
        val loose: Dp = SushiDimensionDefaults.loose,
        val alone: Dp = SushiDimensionDefaults.alone,
        val pageSide: Dp = SushiDimensionDefaults.pageSide,
        val between: Dp = SushiDimensionDefaults.between,
        val betweenLarge: Dp = SushiDimensionDefaults.betweenLarge,
        val betweenSmall: Dp = SushiDimensionDefaults.betweenSmall,
    )
}
