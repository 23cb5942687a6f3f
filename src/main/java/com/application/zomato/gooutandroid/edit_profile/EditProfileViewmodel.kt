/*
 * Loads the edit-profile form, turns each server snippet into either the profile picture row or a
 * text field with optional picker options, and later posts the user's edits. fetchData fills
 * loadedValues, imageFieldId, the header and the items, moving the no-content state from Loading
 * to Success or an error. It also clears inputs, dropping edits made against an earlier load.
 * onUpdateProfileBlock returns a coroutine block for the caller to run; it toggles submitLoading
 * around the request and merges what it sent into loadedValues only on a success status.
 */
package com.application.zomato.gooutandroid.edit_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.commons.utils.fetchStatusResource
import com.application.zomato.eduikit.base.atoms.EdIdentificationData
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.imagesnippet.type_profile.EdImageSnippetDataTypeProfile
import com.application.zomato.eduikit.textfieldsnippet.common.DTSelectorBottomSheetData
import com.application.zomato.eduikit.textfieldsnippet.common.EdListItem2Data
import com.application.zomato.eduikit.textfieldsnippet.type2.EdTextFieldSnippetDataType2
import com.application.zomato.eduikit.utils.toActionItemData
import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.EditProfileResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.quavaren.snippetregistrykt.protos.UpdateProfileRequest
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Each field snippet's identity id is the key of its value: the loaded values are kept, and [inputs]
 * holds what the user typed or picked. An update sends the inputs and, on success, they become the
 * loaded values.
 */
class EditProfileViewmodel @Inject constructor(val repository: EditProfileRepository) : ViewModel() {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * A null value is kept here but left out of the map that onUpdateProfileBlock sends.
     */
    val inputs = HashMap<String, String?>()
    /**
     * Each field's value as loaded: the first item's subtitle text, or empty when it is absent.
     * Snippets without an identity id have no entry.
     */
    var loadedValues: Map<String, String> = emptyMap()
    var response: EditProfileResponse? = null
    var imageFieldId: String? = null

    /**
     * Missing and null both count as empty. So a missing loaded value with input "" is unchanged,
     * loaded "abc" with input "abc" is unchanged, and loaded "abc" with input null counts as
     * changed.
     */
    val changedFields: Set<String>
        get() = inputs.filter { loadedValues[it.key].orEmpty() != it.value.orEmpty() }.keys

    /**
     * Reset to null after every submit attempt, whether it succeeds or not.
     */
    val updateStatus = MutableStateFlow<Boolean?>(null)

    private val mutableItems = MutableStateFlow<List<UniversalRvData>?>(null)
    val items: StateFlow<List<UniversalRvData>?> = mutableItems

    private val mutableHeaderData = MutableStateFlow<UniversalRvData?>(null)
    val headerData: StateFlow<UniversalRvData?> = mutableHeaderData

    private val mutableNcvState = MutableStateFlow<NoContentView.NCVState>(NoContentView.NCVState.Hidden)
    val ncvState: StateFlow<NoContentView.NCVState> = mutableNcvState

    private val mutableSubmitLoading = MutableStateFlow(false)
    val submitLoading: StateFlow<Boolean> = mutableSubmitLoading

    private val mutableUpdateResult = MutableLiveData<ActionItemData?>()
    val updateResult: LiveData<ActionItemData?> = mutableUpdateResult

    fun fetchData() {
        mutableNcvState.value = NoContentView.NCVState.Loading
        viewModelScope.launch {
            val result = fetchStatusResource({ repository.service.getProfile() }) { it.status?.status }
            val data = result.data
            // A null data means the load failed: the error state shows the result's message, and
            // the previous response, values and items stay as they were.
            if (data == null) {
                mutableNcvState.value = NoContentView.NCVState.TypeError(result.message)
                return@launch
            }
            response = data
            // If two snippets share an id, toMap keeps the value of the later one.
            loadedValues = data.results.mapNotNull { snippet ->
                val id = snippet.identity?.id ?: return@mapNotNull null
                id to snippet.image_text_snippet_type_19?.items?.firstOrNull()?.subtitle1?.text.orEmpty()
            }.toMap()
            // Only the first picture snippet's id is kept; it is null when there is no such
            // snippet or it has no identity.
            imageFieldId = data.results.firstOrNull { it.type == "image_snippet_type_profile" }?.identity?.id
            inputs.clear()
            // Curating the header can yield several rows, but only the first becomes the header.
            mutableHeaderData.value = data.header_?.let { SnippetCurator.curate(it).firstOrNull() }
            // A snippet without a first item produces no row. Otherwise the picture snippet
            // becomes the image row and every other snippet becomes a text field.
            mutableItems.value = data.results.mapNotNull { snippet ->
                val item = snippet.image_text_snippet_type_19?.items?.firstOrNull() ?: return@mapNotNull null
                if (snippet.type == "image_snippet_type_profile") {
                    return@mapNotNull EdImageSnippetDataTypeProfile(item.image?.let { EduDataMapper.toImageData(it) }, toActionItemData(item.click_action))
                }
                // A field's further items are the options its selector sheet offers.
                val options = snippet.image_text_snippet_type_19?.items.orEmpty().drop(1).map { EdListItem2Data(it.title?.text, it.title?.text) }
                // Both the title and the placeholder come from the first item's title, and the
                // value shows its subtitle. selectorData stays null when there are no options; for
                // example, a snippet with 3 items offers a sheet with 2 choices.
                EdTextFieldSnippetDataType2(
                    identity = EdIdentificationData(snippet.identity?.id),
                    title = EduDataMapper.toZTextData(item.title),
                    placeholder = item.title?.text,
                    value = item.subtitle1?.text,
                    selectorData = options.takeIf { it.isNotEmpty() }?.let { DTSelectorBottomSheetData(EduDataMapper.toZTextData(item.title, 45), it) }
                )
            }
            // Success is set only after the header and the items have both been published.
            mutableNcvState.value = NoContentView.NCVState.Success
        }
    }

    /**
     * Returns the work instead of launching it, so the caller picks the scope; calling this alone
     * sends nothing.
     */
    fun onUpdateProfileBlock(): suspend CoroutineScope.() -> Unit = {
        mutableSubmitLoading.value = true
        val sent = inputs.filterValues { it != null }.mapValues { it.value.orEmpty() }
        val body = try {
            // A thrown failure becomes a null body, which is handled like any non-success status:
            // loading is cleared and loadedValues is left unchanged.
            repository.service.updateProfile(UpdateProfileRequest(post_body = sent)).body()
        } catch (e: Exception) {
            null
        }
        mutableSubmitLoading.value = false
        updateStatus.value = null
        if (body?.status?.status == Status.STATUS_SUCCESS) {
            // Merges sent rather than inputs, so fields with a null input keep their loaded value.
            // For example, loaded {name: a} plus sent {name: b} gives {name: b}.
            loadedValues = loadedValues + sent
            // postValue delivers the success action to observers on the main thread; a missing
            // click action posts data whose type and action are both null.
            mutableUpdateResult.postValue(ActionItemData(body.click_action?.type, body.click_action))
        }
    }
}
