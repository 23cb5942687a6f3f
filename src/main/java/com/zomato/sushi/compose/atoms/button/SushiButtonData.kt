/*
 * Button text, colours and enabled flag; default white text on red shade 500.
 */
package com.zomato.sushi.compose.atoms.button

import androidx.compose.ui.graphics.Color

data class SushiButtonData(
    val text: String,
    val backgroundColor: Color = Color(0xFFEF4F5F),
    val textColor: Color = Color.White,
    val enabled: Boolean = true
)
