/*
 * Declares an empty SushiColors object and DefaultColor, which is Color.Unspecified, Compose's
 * no-color sentinel.
 */
package com.zomato.sushi.compose.foundation

import androidx.compose.ui.graphics.Color

object SushiColors {

}

val DefaultColor = Color.Unspecified
