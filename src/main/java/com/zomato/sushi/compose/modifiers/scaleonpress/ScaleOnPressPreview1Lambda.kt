/*
 * Preview entry point that renders the shared scale-on-press sample inside SushiPreview.
 */
package com.zomato.sushi.compose.modifiers.scaleonpress

import androidx.compose.runtime.Composable
import com.zomato.sushi.compose.internal.SushiPreview

@Composable
fun ScaleOnPressPreview1() {
    SushiPreview(content = ComposableSingletonsScaleOnPressKt.previewContent)
}
