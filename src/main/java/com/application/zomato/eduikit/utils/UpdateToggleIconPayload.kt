/*
 * Serializable wrapper carrying a ToggleIconState inside a nested, also serializable, data holder.
 */
package com.application.zomato.eduikit.utils

import com.quavaren.snippetregistrykt.protos.ToggleIconState
import java.io.Serializable

class UpdateToggleIconPayload(val data: ToggleIconData): Serializable {
    class ToggleIconData(@JvmField val state: ToggleIconState): Serializable
}
