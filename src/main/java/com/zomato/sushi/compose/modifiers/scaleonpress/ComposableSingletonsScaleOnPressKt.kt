/*
 * Holds the sample content for the scale-on-press preview as a composable lambda stored once in an
 * object. A centred column shows a button that carries the scale-on-press element through then.
 * Clicking the button sets remembered state, and the text below it then appears.
 */
package com.zomato.sushi.compose.modifiers.scaleonpress

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zomato.sushi.compose.atoms.button.SushiButton
import com.zomato.sushi.compose.atoms.button.SushiButtonData
import com.zomato.sushi.compose.atoms.text.SushiText
import com.zomato.sushi.compose.atoms.text.SushiTextData
import com.zomato.sushi.compose.modifiers.invisibleIf

object ComposableSingletonsScaleOnPressKt {

    // Button using the scale-on-press modifier; clicking it reveals a text
    val previewContent: @Composable () -> Unit = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The flag is remembered across recompositions and nothing resets it, so the text
            // stays visible after the first click.
            val show = remember { mutableStateOf(false) }
            SushiButton(
                SushiButtonData("Scaling Sample"),
                { show.value = true },
                Modifier.then(SushiScaleOnPressModifierNodeElement(true)),
            )
            // The text is composed only after show becomes true.
            if (show.value) {
                SushiText(
                    SushiTextData("Click working :)"),
                    Modifier.invisibleIf(!show.value),
                )
            }
        }
    }
}
