/*
 * Text, colour and size; the defaults are grey shade 900 and 14 sp.
 */
package com.zomato.sushi.compose.atoms.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class SushiTextData(
    val text: String,
    val color: Color = Color(0xFF1C1C1C),
    val fontSize: TextUnit = 14.sp
)
