package com.application.zomato.eduikit.searchbar

/**
 * DTSearchBar's listener. onTextChanged receives the full text after every edit.
 */
interface SearchBarListener {
    fun onSearchBarTapped()
    fun onSearchDismissed()
    fun onTextChanged(text: String)
    fun onTextChanged(text: String, isEdited: Boolean) { if (isEdited) onTextChanged(text) }
    fun onSearchBarLeadingIconClick() = onSearchDismissed()
}
