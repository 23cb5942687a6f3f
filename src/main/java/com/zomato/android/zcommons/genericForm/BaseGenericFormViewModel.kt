/*
 * Holds the form page's state for the form screen and calls the network directly through the
 * tagged Retrofit instance's OkHttp call factory. loadForm posts the flow type and the action's
 * post-body fields to FORM_PATH and parses the reply on OkHttp's thread. It then hands the result
 * to onLoaded on the main thread, which publishes the page and seeds formValues from its checkbox,
 * or publishes an error. submit merges the button's payload, each field's JSON values and
 * formValues, with later sources overwriting earlier keys. It sends the result through
 * ApiCallHelper with this view model as the callback, whose success raises finishEvent.
 */
package com.zomato.android.zcommons.genericForm

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormPageParser
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.utils.ApiCallHelper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * The form screen's page: loaded for the flow the action names (again on the form's refresh event),
 * the values the screen keeps beside its fields, and the submit that sends both.
 */
class BaseGenericFormViewModel(private val actionData: OpenKycFlowActionData?, private val tag: String) : ViewModel(), ActionCallback {

    /**
     * Passes the intent's action data and tag into the constructor, which ViewModelProvider cannot
     * do without a factory.
     */
    class Factory(private val actionData: OpenKycFlowActionData?, private val tag: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BaseGenericFormViewModel(actionData, tag) as T
    }

    /** Values the screen sets beside the fields, by id (a checkbox's "true" or "false"). */
    val formValues = HashMap<String?, String>()
    /**
     * Null after a failed load. The activity treats null as an empty page.
     */
    val responseLiveData = MutableLiveData<GenericFormResponse?>()
    val pageLoadActionLiveData = SingleLiveEvent<ActionItemData?>()
    /**
     * True from the start of a load or submit until its result arrives. The activity also reads it
     * so that it does not start a second load.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Null clears the error, and an empty string means a failure that came with no message.
     */
    val errorLiveData = MutableLiveData<String?>()
    val finishEvent = SingleLiveEvent<Unit?>()
    /**
     * OkHttp callbacks run off the main thread, so results are posted here, because LiveData
     * values may only be set on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadForm() {
        val retrofit = RetrofitHelper.getRetrofit(tag)
        // flow_type is always sent, as an empty string when the action or its flow type is
        // missing.
        val body = FormBody.Builder().add("flow_type", actionData?.flowType.orEmpty())
        // If postBody is missing or is not a JSON object, runCatching yields null and only
        // flow_type goes out. JSON nulls are skipped, primitives are sent as their string, and
        // nested values as JSON text. For example, {"a":1,"b":{"c":2}} adds a=1 and b={"c":2}.
        actionData?.postBody?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }?.entrySet()
            ?.forEach { (key, value) -> if (!value.isJsonNull) body.add(key, if (value.isJsonPrimitive) value.asString else value.toString()) }
        // If FORM_PATH cannot be resolved against the base URL, nothing is sent and the loading
        // flag is left as it was.
        val url = retrofit.baseUrl().resolve(FORM_PATH) ?: return
        // Set before enqueue, so the activity's check for no page and no load cannot start another
        // request while this one runs.
        loadingLiveData.value = true
        retrofit.callFactory().newCall(Request.Builder().url(url).post(body.build()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { onLoaded(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response. A non-2xx reply, or an IOException while reading the
                // body, gives null, which onLoaded treats as an error.
                val page = try { response.use { if (it.isSuccessful) GenericFormPageParser.parse(it.body?.string(), GenericFormResponse::class.java) else null } } catch (e: IOException) { null }
                mainHandler.post { onLoaded(page) }
            }
        })
    }

    private fun onLoaded(page: GenericFormResponse?) {
        loadingLiveData.value = false
        // A page counts only if it has a response and its status equals "success" in any case. For
        // example, "SUCCESS" passes and "failed" does not.
        if (page?.response == null || !page.status.equals("success", true)) {
            responseLiveData.value = null
            // The status string becomes the error shown, so a failed reply displays its status. No
            // page at all gives "", which the activity replaces with its generic error.
            errorLiveData.value = page?.status ?: ""
            return
        }
        // Cleared so that values from an earlier page, such as another checkbox id, are not sent
        // with this one.
        formValues.clear()
        // Seeds the checkbox value as "true" or "false" before any tap, with null counted as
        // false. A null id is stored as a key, and submit skips it.
        page.response.checkbox?.let { formValues[it.id] = (it.isChecked == true).toString() }
        responseLiveData.value = page
        // Raised after the page has been published.
        page.pageLoadAction?.let { pageLoadActionLiveData.value = it }
    }

    /** The form's refresh event loads the page again. */
    fun onFormEvent() = loadForm()

    /**
     * The current page's button data, or null when no page is loaded.
     */
    fun getSubmitTrackingData(): Any? = responseLiveData.value?.response?.bottomButton?.buttonData

    /**
     * Only items whose snippet data is FormFieldDataType2 count as fields.
     */
    fun getFields(): List<FormFieldDataType2> =
        responseLiveData.value?.response?.items.orEmpty().mapNotNull { it.snippetData as? FormFieldDataType2 }

    /** Sends the fields' texts and the screen's values with the button's API call. */
    fun submit(data: ApiCallActionData, activity: Activity) {
        val payload = HashMap<String, String>()
        data.additionalPayload?.let { payload.putAll(it) }
        // Each field adds its jsonObject entries, with a null value sent as "". These overwrite
        // keys from the button's own payload.
        getFields().forEach { field -> field.jsonObject.forEach { (key, value) -> payload[key] = value?.toString().orEmpty() } }
        // Screen values go last, so they win over field keys with the same name. Null ids are
        // dropped.
        formValues.forEach { (key, value) -> if (key != null) payload[key] = value }
        // copy keeps the button's other data and swaps in the merged payload. This view model is
        // passed as the callback.
        ApiCallHelper.call(tag, data.copy(additionalPayload = payload), WeakReference(activity), activity, this)
    }

    /**
     * When the call starts, the previous error is cleared and progress shows.
     */
    override fun onStarted() {
        errorLiveData.value = null
        loadingLiveData.value = true
    }

    override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {
        loadingLiveData.value = false
        // Closing the screen is left to the activity's observer of this event.
        finishEvent.value = Unit
    }

    override fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?) {
        loadingLiveData.value = false
        // The response message is shown, or "" so that the activity shows its generic error.
        errorLiveData.value = apiCallActionResponse?.message ?: ""
    }

    companion object {
        const val FORM_PATH = "gw/wallet/kyc/form"
    }
}
