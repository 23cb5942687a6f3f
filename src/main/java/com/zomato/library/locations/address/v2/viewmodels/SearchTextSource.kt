/*
 * Exposes the search text as mutable LiveData, with a way to clear it.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData

interface SearchTextSource {
    fun getSearchText(): MutableLiveData<String?>
    fun clearSearchText()
}
