/*
 * Serializable toggle model: the current state is mutable, while the selected and unselected
 * button data stay fixed.
 */
package com.application.zomato.eduikit.base.atoms

import com.quavaren.snippetregistrykt.protos.ToggleButtonState
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class EdToggleButtonData(
    var currentState: ToggleButtonState? = null,
    val selectedButton: ButtonData? = null,
    val unselectedButton: ButtonData? = null
) : Serializable
