package com.application.zomato.eduikit.searchbar

/**
 * DTSearchBar's listener. onTextChanged receives the full text after every edit.
 */
interface SearchBarListener {
    fun onSearchBarTapped()
    fun onSearchDismissed()
    fun onTextChanged(text: String)

    /** [isEdit] is true for each edit; an empty field also reports ("", false). */
    fun onTextChanged(text: String, isEdit: Boolean) {
        if (isEdit) onTextChanged(text)
    }

    fun onSearchBarLeadingIconClick() = onSearchDismissed()
}
