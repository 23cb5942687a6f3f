/*
 * Margins, paddings, padding resource ids and four extra dimensions, all Int and defaulting to 0,
 * plus a nullable gravity that stays null when unset.
 */
package com.zomato.ui.atomiclib.data.config

import java.io.Serializable

/**
 * Not Gson-annotated; it is built in code.
 */
data class LayoutConfigData(
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
    val marginTop: Int = 0,
    val marginBottom: Int = 0,
    val paddingStart: Int = 0,
    val paddingEnd: Int = 0,
    val paddingTop: Int = 0,
    val paddingBottom: Int = 0,
    val paddingStartResId: Int = 0,
    val paddingEndResId: Int = 0,
    val paddingTopResId: Int = 0,
    val paddingBottomResId: Int = 0,
    val dimensionStart: Int = 0,
    val dimensionEnd: Int = 0,
    val dimensionTop: Int = 0,
    val dimensionBottom: Int = 0,
    val gravity: Int? = null
) : Serializable
