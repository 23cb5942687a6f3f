/*
 * Draws a text in the data's colour and font size, passing the caller's modifier straight to the
 * text.
 */
package com.zomato.sushi.compose.atoms.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun SushiText(data: SushiTextData, modifier: Modifier = Modifier) {
    BasicText(
        text = data.text,
        modifier = modifier,
        style = TextStyle(color = data.color, fontSize = data.fontSize)
    )
}
