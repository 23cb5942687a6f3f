/*
 * Holds a fixed Dp icon size and turns it into sp using the density of the current composition.
 */
package com.zomato.sushi.compose.atoms.icon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

class DpIconSizeSpec(val dp: Dp) : IconSizeSpec {

    @Composable
    override fun getSize(): TextUnit {
        val density = LocalDensity.current
        // Remembered per density, so the sp value is recomputed only when density changes.
        return remember(density) { with(density) { dp.toSp() } }
    }

    override fun hashCode(): Int = dp.hashCode()
    override fun toString(): String = "DpIconSizeSpec(dp=$dp)"
    override fun equals(other: Any?): Boolean = other is DpIconSizeSpec && dp == other.dp
}
