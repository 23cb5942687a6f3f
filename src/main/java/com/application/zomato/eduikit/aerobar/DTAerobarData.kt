/*
 * Serializable aerobar model: optional id, title and subtitle text, and a click action item, all
 * defaulting to null.
 */
package com.application.zomato.eduikit.aerobar

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DTAerobarData(
    val id: String? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val clickAction: ActionItemData? = null
) : Serializable
