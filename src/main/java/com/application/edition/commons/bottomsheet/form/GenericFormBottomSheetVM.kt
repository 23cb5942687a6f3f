/*
 * Holds the state of a form bottom sheet: title, subtitle, footer, button and header values as
 * state flows, plus each field's current selection and validity flag. Each field change comes in
 * through updateSelection, which replaces that field's selection, records its validity and
 * recomputes validityFlow. The recomputation combines the required-item rules in formConfig, gated
 * by requiredByIdMap, with every stored validity flag. While formConfig is null, the required-item
 * rules are skipped.
 */
package com.application.edition.commons.bottomsheet.form

import androidx.lifecycle.ViewModel
import com.quavaren.snippetregistrykt.protos.FormConfig
import com.squareup.wire.internal.newMutableMap
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class GenericFormBottomSheetVM @Inject constructor(

) : ViewModel() {
    val titleFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val title: StateFlow<String?> = titleFlow

    val subtitleFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val subtitle: StateFlow<String?> = subtitleFlow

    val footerFlow: MutableStateFlow<ButtonData?> = MutableStateFlow(null)
    val footer: StateFlow<ButtonData?> = footerFlow

    val buttonFlow: MutableStateFlow<ButtonData?> = MutableStateFlow(null)
    val button: StateFlow<ButtonData?> = buttonFlow

    val headerFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    val header: StateFlow<Any?> = headerFlow

    var formConfig: FormConfig?= null

    /**
     * Keyed by field id; updateSelection stores at most one selected id per field.
     */
    val selectionsById = mutableMapOf<String, MutableList<String>>()
    val validByIdMap = mutableMapOf<String, Boolean>()

    val validityFlow = MutableStateFlow<Boolean?>(null)
    val validity: StateFlow<Boolean?> = validityFlow.asStateFlow()


    /**
     * Builds a field-to-selection map from the first entry of each list; fields whose list is
     * empty are left out.
     */
    fun getFirstSelections(): HashMap<String, String> {
        val result = HashMap<String, String>()
        for ((key, list) in selectionsById) {
            list.firstOrNull()?.let { result[key] = it }
        }
        return result
    }

    val requiredByIdMap: MutableMap<String, Boolean> = newMutableMap()
    /**
     * Returns false only when a configured item has fewer selections than its min_count and
     * requiredByIdMap marks that id true. Example: min_count 1 with no selection stored gives 0 <
     * 1, which fails if the id is marked required.
     */
    fun areRequiredItemsSatisfied(): Boolean {
        val cfg = formConfig ?: return true
        for (req in cfg.required_item_config.orEmpty()) {
            // The elvis binds tighter than <, so a missing selection list counts as size 0.
            if (selectionsById[req.id]?.size ?: 0 < req.min_count && requiredByIdMap[req.id] == true) return false
        }
        return true
    }
    fun updateSelection(forId: String?, selectedId: String?, isValid: Boolean?) {
        if (forId == null) return
        // A null or blank selectedId clears the field, so it then counts as zero selections.
        if (selectedId.isNullOrBlank()) selectionsById.remove(forId)
        else selectionsById[forId] = mutableListOf(selectedId)

        // A null isValid keeps whatever flag the field had before.
        if (isValid != null) {
            validByIdMap[forId] = isValid
        }
        // An empty validByIdMap counts as all valid, so validity is set by the required-item rules
        // alone until a field reports a flag.
        validityFlow.value = areRequiredItemsSatisfied() && validByIdMap.values.all { it }
    }
}
