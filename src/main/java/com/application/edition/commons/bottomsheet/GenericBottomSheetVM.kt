/*
 * Loads one bottom sheet from its api_data url and post body. It splits the response into separate
 * LiveData for the title, subtitle, list items, two buttons and an error message. A success fills
 * all of these and clears the error. Any other outcome sets only the error to the Resource message
 * and leaves earlier values as they were.
 */
package com.application.edition.commons.bottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GenericBottomSheetVM @Inject constructor(private val repository: BottomSheetRepository) : ViewModel() {

    val titleData = MutableLiveData<String?>()
    val subtitleData = MutableLiveData<String?>()
    val items = MutableLiveData<List<UniversalRvData>>()
    val buttonData = MutableLiveData<ButtonData?>()
    val button2Data = MutableLiveData<ButtonData?>()
    val errorData = MutableLiveData<String?>()

    fun fetchData(initModel: GenericBottomSheetData?) {
        // No init model or no api_data means no request is made.
        val apiData = initModel?.api_data ?: return
        viewModelScope.launch {
            val result = repository.fetchData(apiData.url, apiData.post_body)
            val response = result.data
            // A success without a body is treated like a failure.
            if (result.status == Resource.Status.SUCCESS && response != null) {
                titleData.value = response.title?.text
                subtitleData.value = response.subtitle?.text
                // List rows come from SnippetCurator.curate over the raw results.
                items.value = SnippetCurator.curate(response.results)
                buttonData.value = response.button?.let { EduDataMapper.toButtonData(it) }
                button2Data.value = response.button2?.let { EduDataMapper.toButtonData(it) }
                errorData.value = null
            } else {
                errorData.value = result.message
            }
        }
    }
}
