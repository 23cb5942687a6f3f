/*
 * Hides by zero alpha, keeping the layout space; otherwise unchanged.
 */
package com.zomato.sushi.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

fun Modifier.invisibleIf(invisible: Boolean): Modifier = if (invisible) this.alpha(0f) else this
