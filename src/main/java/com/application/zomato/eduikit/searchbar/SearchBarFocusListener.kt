/*
 * Refreshes the search bar's stroke background whenever the watched view gains or loses focus.
 */
package com.application.zomato.eduikit.searchbar

import android.view.View

class SearchBarFocusListener(val searchBar: DTSearchBar) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        searchBar.updateStrokeBackground()
    }
}
