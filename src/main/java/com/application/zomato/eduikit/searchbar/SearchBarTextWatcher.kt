/*
 * Keeps the search bar's clear button and placeholder container in step with the input text, and
 * forwards every change to the bar's listener.
 */
package com.application.zomato.eduikit.searchbar

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SearchBarTextWatcher(val searchBar: DTSearchBar) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // While the input is empty, hide the clear button and show the placeholders, if any
        if (s?.length == 0) {
            searchBar.binding?.clearButton?.visibility = View.GONE
            // An empty or null placeholder list leaves the container's visibility unchanged.
            if (!searchBar.searchBarData?.placeholderArray.isNullOrEmpty()) {
                searchBar.binding?.placeholderContainer?.visibility = View.VISIBLE
            }
        } else {
            searchBar.binding?.clearButton?.visibility = View.VISIBLE
            searchBar.binding?.placeholderContainer?.visibility = View.GONE
        }

        // The listener is told about every change, including when the text becomes empty, after
        // the visibility updates.
        searchBar.listener?.onTextChanged(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
