package com.zomato.sushi.compose.foundation

import androidx.compose.ui.graphics.M

object SushiColors {

}

/**
 * Top-level value, read once when this file's class first loads.
 */
val DefaultColor = M.k
