/*
 * Shows preview content in a white box with 16 dp padding; the caller's modifier is applied first,
 * so its size or offset also holds the background.
 */
package com.zomato.sushi.compose.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SushiPreview(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier.background(Color.White).padding(16.dp)) {
        content()
    }
}
