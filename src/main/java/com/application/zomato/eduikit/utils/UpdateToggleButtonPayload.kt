/*
 * Serializable wrapper carrying a toggle button's ToggleButtonState inside a nested, also
 * serializable, data holder.
 */
package com.application.zomato.eduikit.utils

import com.quavaren.snippetregistrykt.protos.ToggleButtonState
import java.io.Serializable

class UpdateToggleButtonPayload(val data: ToggleButtonData2): Serializable {
    class ToggleButtonData2(@JvmField val state: ToggleButtonState): Serializable
}
