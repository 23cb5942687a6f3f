/*
 * Holds a story page's load state: it posts loading at once, then the fetched resource when the
 * coroutine finishes.
 */
package com.zomato.android.zcommons.zStories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch

class ZStoriesViewModel : ViewModel() {

    val storiesLiveData = MutableLiveData<Resource<*>>()

    val contentHelper = StoriesPageContentHelper(ZStoriesRepository())

    fun fetchStories(id: String, ownerId: String?, data: OpenStoryClickActionData?) {
        // Set synchronously so the loader shows before the request starts.
        storiesLiveData.value = Resource.loading<Any>()
        viewModelScope.launch {
            storiesLiveData.value = contentHelper.triggerStoriesDetailsFetcher(id, ownerId, data)
        }
    }
}
