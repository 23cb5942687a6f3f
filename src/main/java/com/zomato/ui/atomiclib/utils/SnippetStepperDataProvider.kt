/*
 * Implemented by data that may carry stepper data.
 */
package com.zomato.ui.atomiclib.utils

interface SnippetStepperDataProvider {
    val snippetStepperData: SnippetStepperData?
}
