/*
 * Checks the form view model's validity rule and selection map by feeding updateSelection calls
 * and reading validity and getFirstSelections after each one.
 */
package com.application.edition.commons.bottomsheet.form

import com.quavaren.snippetregistrykt.protos.FormConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class GenericFormBottomSheetVMTest {

    @Test
    fun formIsValidOnlyWhenRequiredItemsAreSelectedAndNoItemReportsInvalid() {
        val viewModel = GenericFormBottomSheetVM()
        // seat is required with a minimum count of one, and requiredByIdMap marks it required as
        // well.
        viewModel.formConfig = FormConfig(required_item_config = listOf(FormConfig.RequiredItemConfig(id = "seat", min_count = 1)))
        viewModel.requiredByIdMap["seat"] = true

        // A note with null validity while the required seat is missing leaves the form invalid.
        viewModel.updateSelection("note", "window", null)
        assertEquals(false, viewModel.validity.value)

        viewModel.updateSelection("seat", "A1", true)
        assertEquals(true, viewModel.validity.value)
        assertEquals(hashMapOf("note" to "window", "seat" to "A1"), viewModel.getFirstSelections())

        // Any item reported false makes the form invalid, even though seat is still selected.
        viewModel.updateSelection("note", "aisle", false)
        assertEquals(false, viewModel.validity.value)

        // Blank values, empty or a single space, drop out of getFirstSelections, and the form
        // becomes invalid again.
        viewModel.updateSelection("note", "", true)
        viewModel.updateSelection("seat", " ", null)
        assertEquals(false, viewModel.validity.value)
        assertEquals(emptyMap<String, String>(), viewModel.getFirstSelections())
    }
}
