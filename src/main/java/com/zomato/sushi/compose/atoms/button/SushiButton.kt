/*
 * Draws a text button as a rounded, padded box whose colour and clickability follow the data's
 * enabled flag.
 */
package com.zomato.sushi.compose.atoms.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SushiButton(data: SushiButtonData, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // When disabled, the background becomes grey shade 300 and clickable is turned off, so onClick
    // never fires; background comes before padding, so the padded area is coloured too.
    Box(
        modifier
            .background(if (data.enabled) data.backgroundColor else Color(0xFFD6D6D6), RoundedCornerShape(8.dp))
            .clickable(enabled = data.enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        BasicText(data.text, style = TextStyle(color = data.textColor, fontSize = 14.sp))
    }
}
