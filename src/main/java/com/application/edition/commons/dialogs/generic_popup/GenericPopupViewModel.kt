/*
 * Exposes the popup's InitModel, read once from saved state under "init_model", as a read-only
 * state flow for the fragment to collect.
 */
package com.application.edition.commons.dialogs.generic_popup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GenericPopupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val initModelState = MutableStateFlow(
        savedStateHandle.get<GenericPopupDialogFragment.InitModel>("init_model")
    ).asStateFlow()
}
