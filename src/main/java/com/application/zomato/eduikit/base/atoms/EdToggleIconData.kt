/*
 * Holds serializable toggle icon state: icons for the selected and unselected states, colors, the
 * icon type, and whether a loader is shown.
 */
package com.application.zomato.eduikit.base.atoms

import com.quavaren.snippetregistrykt.protos.ToggleIconState
import com.quavaren.snippetregistrykt.protos.ToggleIconType
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Only currentState and isLoading are var, so only those two can change after construction.
 */
data class EdToggleIconData(
    var currentState: ToggleIconState? = null,
    val stateSelected: IconData? = null,
    val stateUnselected: IconData? = null,
    val iconType: ToggleIconType? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val shouldShowLoader: Boolean = false,
    var isLoading: Boolean = false
) : Serializable
