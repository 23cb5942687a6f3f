/*
 * Loads the onboarding page, keeps the user's picks and submits them. fetchData curates the
 * response's results into list rows and drives the no-content state. toggle adds or removes an id.
 * submit sends the picks in the order they were first chosen; on success it emits the response's
 * click action, which may be null, as a one-off completion event.
 */
package com.application.zomato.gooutandroid.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.ncv.NoContentView
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.OnboardingResponse
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

/**
 * The first-start page: the user picks what interests them, and the picks are sent when they go on.
 */
class OnboardingViewModel(private val repository: OnboardingRepository) : ViewModel() {

    var response: OnboardingResponse? = null
        private set
    /**
     * Holds each id once and in pick order, which is the order toList sends them in; picking a,
     * then b, then a again leaves only b.
     */
    val selectedIds = LinkedHashSet<String>()

    private val _items = MutableLiveData<List<UniversalRvData>>()
    val items: LiveData<List<UniversalRvData>> = _items
    private val _ncvState = MutableLiveData<NoContentView.NCVState>()
    val ncvState: LiveData<NoContentView.NCVState> = _ncvState
    val completedEvent = SingleLiveEvent<ClickAction?>()

    fun fetchData() {
        _ncvState.value = NoContentView.NCVState.Loading
        viewModelScope.launch(CrashLogger.exceptionHandler) {
            val resource = repository.fetchOnboarding()
            val data = resource.data
            if (resource.status == Resource.Status.SUCCESS && data != null) {
                response = data
                _items.value = SnippetCurator.curate(data.results)
                _ncvState.value = NoContentView.NCVState.Success
            } else {
                _ncvState.value = NoContentView.NCVState.TypeError(resource.message)
            }
        }
    }

    fun toggle(id: String?) {
        id ?: return
        // remove returns false when the id was absent, so a single call un-picks a picked id or
        // picks a new one.
        if (!selectedIds.remove(id)) selectedIds.add(id)
    }

    /**
     * A failed submit keeps the user on the page with the error shown.
     */
    fun submit() {
        viewModelScope.launch(CrashLogger.exceptionHandler) {
            // toList copies the set, so toggles made while the request runs do not change what was
            // sent.
            val resource = repository.submit(selectedIds.toList())
            if (resource.status == Resource.Status.SUCCESS) {
                // Success completes even without data; with a null action the fragment only
                // finishes.
                completedEvent.value = resource.data?.click_action
            } else {
                _ncvState.value = NoContentView.NCVState.TypeError(resource.message)
            }
        }
    }
}
