/*
 * Contract for supplying an icon size as a TextUnit, resolved inside composition.
 */
package com.zomato.sushi.compose.atoms.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

interface IconSizeSpec {
    @Composable
    fun getSize(): TextUnit
}
