/*
 * Holds the remind-me list, button and error as LiveData and fills them from one POST request
 * built from initModel's api data.
 */
package com.application.edition.commons.bottomsheet.remindme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.OpenRemindMeBottomSheetActionData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RemindMeBottomSheetVM @Inject constructor(private val repository: RemindMeRepository) : ViewModel() {

    var initModel: OpenRemindMeBottomSheetActionData? = null

    val items = MutableLiveData<List<UniversalRvData>>()
    val buttonData = MutableLiveData<ButtonData?>()
    val errorData = MutableLiveData<String?>()

    /**
     * Extra entries override post_body on a shared key: post_body {"k":"1"} with extras {"k":"2"}
     * sends {"k":"2"}; null extras send post_body alone.
     */
    fun fetchData(extraPostBody: Map<String, String>? = null) {
        val apiData = initModel?.api_data ?: return
        viewModelScope.launch {
            val result = repository.fetchData(apiData.url, apiData.post_body + extraPostBody.orEmpty())
            val response = result.data
            // Success with a body replaces rows and button and clears the error; any other result
            // only sets the error, so earlier rows and button stay.
            if (result.status == Resource.Status.SUCCESS && response != null) {
                items.value = SnippetCurator.curate(response.results)
                buttonData.value = response.button?.let { EduDataMapper.toButtonData(it) }
                errorData.value = null
            } else {
                errorData.value = result.message
            }
        }
    }
}
