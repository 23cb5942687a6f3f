/*
 * Serializable holder for an optional, replaceable action item.
 */
package com.application.zomato.eduikit.base.atoms

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class SwitchConfig(
    var actionItemData: ActionItemData?
) : Serializable
