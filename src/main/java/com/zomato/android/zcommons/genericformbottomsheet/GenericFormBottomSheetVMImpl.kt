/*
 * Concrete view model, built through Factory, that hands all tab callbacks to tabSnippetListener.
 * A page with inline items is shown at once. A page with only a url first shows a progress
 * overlay; the page is then fetched, read by GenericFormPageParser, and on the main thread either
 * shown or replaced by a no-content overlay. Showing a page stores it, clears the overlay and
 * publishes the header, the colours, the sticky snippet, the curated rows and the button state.
 * Later form edits, checkbox changes and radio selections recompute bottomButtonEnabledLD from the
 * rows in pageContent.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetListener
import com.zomato.ui.lib.snippets.SnippetResponseData
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Loads the sheet's content, inline or from apiData's url, and keeps the bottom button's state in
 * step with the form.
 */
class GenericFormBottomSheetVMImpl(
    val interaction: CommonsSnippetInteractionProvider,
    val tabSnippetListener: BaseTabSnippetListener
) : GenericFormBottomSheetVM(), BaseTabSnippetListener by tabSnippetListener {

    /**
     * Set only by showContent; it stays at its previous value while a fetch is in flight or after
     * it fails.
     */
    private var bottomSheetData: GenericFormBottomSheetData? = null
    /**
     * Stored as given and returned by getBottomSheetAdditionalData.
     */
    private var additionalItems: List<SnippetResponseData>? = null

    override val getBottomSheetData: GenericFormBottomSheetData?
        get() = bottomSheetData
    override val getBottomSheetAdditionalData: List<SnippetResponseData>?
        get() = additionalItems

    /**
     * An empty items list is not null, so items=[] together with a url shows an empty page and
     * makes no request.
     */
    override fun loadBottomSheetContent(data: GenericFormBottomSheetData, additionalItems: List<SnippetResponseData>?) {
        this.additionalItems = additionalItems
        val url = data.apiData?.url
        if (data.items == null && url != null) fetch(data, url) else showContent(data)
    }

    private fun fetch(data: GenericFormBottomSheetData, url: String) {
        overlayLiveData.post(NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS })
        // A page without a type uses TAG to pick its Retrofit instance.
        val tag = data.type ?: TAG
        val retrofit = RetrofitHelper.getRetrofit(tag)
        // The post body's JSON fields go up as form fields, as ApiCallHelper sends them.
        val body = FormBody.Builder().apply {
            // Malformed or non-object JSON yields null and an empty form; with
            // {"a":1,"b":null,"c":{"d":2}} the form sends a=1 and c={"d":2}, and b is left out.
            data.apiData?.postBody?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }?.entrySet()
                ?.forEach { (key, value) -> if (!value.isJsonNull) add(key, if (value.isJsonPrimitive) value.asString else value.toString()) }
        }.build()
        // A url that does not resolve shows the no-content overlay at once, and no request is
        // made.
        val request = Request.Builder().url(retrofit.baseUrl().resolve(url) ?: return showError()).post(body).build()
        // LiveData writes from the OkHttp callbacks must reach the main thread.
        val mainHandler = Handler(Looper.getMainLooper())
        retrofit.callFactory().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure replaces the progress overlay with the no-content overlay.
                mainHandler.post { showError() }
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx status, an unreadable page (the parser returns null) and an
                // IOException while reading the body all end as null and show the error overlay.
                val loaded = try { response.use {
                    if (it.isSuccessful) GenericFormPageParser.parse(it.body?.string()) else null
                } } catch (e: IOException) { null }
                mainHandler.post {
                    // The loaded page keeps the sheet it was opened from as its parent.
                    loaded?.let { showContent(it.apply { if (parentData == null) parentData = data.parentData }) } ?: showError()
                }
            }
        })
    }

    /**
     * bottomSheetData and pageContent keep whatever they held before.
     */
    private fun showError() {
        overlayLiveData.post(NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT })
    }

    /**
     * The enabled state is posted before pageContent, so a button observer sees it first.
     */
    private fun showContent(data: GenericFormBottomSheetData) {
        bottomSheetData = data
        overlayLiveData.post(NitroOverlayData())
        headerDataLD.post(data.header)
        bgColorLD.post(data.bgColor)
        bottomStickySnippet.post(data.bottomStickySnippet)
        // With a bottom button and two form fields, one of them invalid, the button starts
        // disabled; with no form fields, all() over an empty list is true and the button starts
        // enabled; with no bottom button it is always false.
        val content = curate(data.items)
        // The button starts off while a form field still lacks a required input.
        bottomButtonEnabledLD.post(data.bottomButton != null && content.filterIsInstance<FormFieldDataType2>().all { it.isValid })
        pageContent.post(content)
    }

    /**
     * Keeps snippet order. A snippet whose curation lambda returns a non-empty list contributes
     * that list; otherwise it contributes its own snippetData if that is a UniversalRvData, or
     * nothing. Null items give an empty page.
     */
    private fun curate(items: List<SnippetResponseData>?): List<UniversalRvData> = items.orEmpty().flatMap { snippet ->
        GenericFormBottomSheetVMImplConvertToSnippetsExtraCurationLambda1(snippet).ifEmpty {
            listOfNotNull(snippet.snippetData as? UniversalRvData)
        }
    }

    /**
     * If nothing has been shown yet, only pageContent changes; the button state is not recomputed
     * here.
     */
    override fun refreshBottomSheetItems(data: GenericFormBottomSheetData) {
        bottomSheetData?.items = data.items
        pageContent.post(curate(data.items))
    }

    override fun updateButtonState(isEnabled: Boolean) {
        bottomButtonEnabledLD.post(isEnabled)
    }

    /**
     * The text and id are ignored; every form field now in pageContent is checked, and a page with
     * no form fields gives true.
     */
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2, text: String?, id: String?) {
        updateButtonState(pageContent.value.orEmpty().filterIsInstance<FormFieldDataType2>().all { it.isValid })
    }

    /**
     * A null or empty selection disables the button.
     */
    override fun handleStateChangeCheckBoxType6(selectedIds: List<String>?) {
        updateButtonState(!selectedIds.isNullOrEmpty())
    }

    fun handleRadio7ButtonState(items: List<ZRadioButton7Data>) {
        updateButtonState(items.any { it.isSelected == true })
    }

    // One radio button of the page is selected at a time.
    override fun onRadioButton7Selected(data: ZRadioButton7Data) {
        // Selection is matched by identity, so only this exact object stays selected, even if
        // another item is equal to it.
        val radioButtons = pageContent.value.orEmpty().filterIsInstance<ZRadioButton7Data>()
        radioButtons.forEach { it.isSelected = it === data }
        // A new list holding the same, already mutated items is posted, so observers receive a new
        // instance.
        pageContent.post(pageContent.value.orEmpty().toList())
        handleRadio7ButtonState(radioButtons)
    }

    /**
     * indexOfFirst returns -1 when there is no field, which becomes null.
     */
    override fun getFirstField(): Int? =
        pageContent.value?.indexOfFirst { it is FormFieldDataType2 }?.takeIf { it >= 0 }

    override fun isUpdateSuppressed(): Boolean = false

    // The sheet's listener compares the tab it is told of with the one selected before.
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?) {
        // The listener is called before the position is updated, so during the call
        // selectedTabPosition still holds the previous tab.
        tabSnippetListener.onTabSnippetItemClicked(baseTabSnippetData, item, position)
        selectedTabPosition = position
    }

    /**
     * Builds a GenericFormBottomSheetVMImpl whatever modelClass is asked for; the cast to T is
     * unchecked.
     */
    class Factory(
        private val interaction: CommonsSnippetInteractionProvider,
        private val tabSnippetListener: BaseTabSnippetListener
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericFormBottomSheetVMImpl(interaction, tabSnippetListener) as T
    }

    companion object {
        /**
         * Retrofit tag used when the page has no type.
         */
        const val TAG = "GenericFormBottomSheet"
    }
}
