/*
 * Exposes the form view model's button and footer flows under the primary and secondary names the
 * sheet collects.
 */
package com.application.edition.commons.bottomsheet.form

import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlinx.coroutines.flow.StateFlow

val GenericFormBottomSheetVM.primaryButtonData: StateFlow<ButtonData?>
    get() = button

val GenericFormBottomSheetVM.secondaryButtonData: StateFlow<ButtonData?>
    get() = footer
