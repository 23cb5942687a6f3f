/*
 * Gives the Compose Color type a second name within this library.
 */
package com.zomato.sushi.compose.atoms.color

typealias ComposeColor = androidx.compose.ui.graphics.Color
