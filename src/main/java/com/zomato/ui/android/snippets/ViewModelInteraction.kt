package com.zomato.ui.android.snippets

// Pure Interaction Interface for View Model
interface ViewModelInteraction {
    /**
     * Callers may pass a null label.
     */
    fun onLabelChanged(label: String?)
}
