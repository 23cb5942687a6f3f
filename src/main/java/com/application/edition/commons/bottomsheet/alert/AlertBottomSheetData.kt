/*
 * Optional title, subtitle and primary and secondary button models, each null by default so any
 * may be omitted.
 */
package com.application.edition.commons.bottomsheet.alert

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData

data class AlertBottomSheetData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val primaryButton: ButtonData? = null,
    val secondaryButton: ButtonData? = null
)
