/*
 * Holds a generic bottom sheet's data and publishes its parts as LiveData for a view to observe.
 * getBottomSheetData must be set before loadBottomSheetContent is called. When that data carries
 * inline items or has no API url, it is published at once. Otherwise the API post body is sent as
 * form fields to the url, resolved against the tag's Retrofit base URL, and the parsed reply is
 * published instead. The OkHttp callbacks run off the main thread, so every LiveData write is
 * posted to the main looper. A failure sets loadFailedLD to true.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class BaseGenericBottomSheetVM : ViewModel() {
    /**
     * Input to loadBottomSheetContent; if it is null nothing is loaded, and setBottomSheetData
     * replaces it with whatever data is published.
     */
    var getBottomSheetData: GenericBottomSheetData? = null
    val headerLD = MutableLiveData<GenericBottomSheetData.Header?>()
    val itemsLD = MutableLiveData<List<UniversalRvData>>()
    val bottomButtonLD = MutableLiveData<ButtonData?>()
    val bottomButton2LD = MutableLiveData<ButtonData?>()
    val horizontalBottomButtonsLD = MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()
    val loadFailedLD = MutableLiveData<Boolean>()
    val bottomTextLD = MutableLiveData<ZTextData>()
    val bottomText1LD = MutableLiveData<ZTextData>()
    /**
     * True when the last published data had a second bottom button.
     */
    var bottomButton2Exists = false

    fun loadBottomSheetContent(tag: String) {
        val data = getBottomSheetData ?: return
        val apiData = data.apiData
        // Inline items win even when a url is present: with items set and a url given, no request
        // is made.
        if (data.items != null || apiData?.url == null) {
            setBottomSheetData(data)
            return
        }
        val retrofit = RetrofitHelper.getRetrofit(tag)
        val body = FormBody.Builder()
        // A post body that is not a JSON object fails inside runCatching and leaves the form
        // empty; JSON nulls are skipped, primitives go as their string and arrays or objects as
        // their JSON text, so {"id":5,"ids":[1,2]} sends id=5 and ids=[1,2].
        apiData.postBody?.let { runCatching { Gson().fromJson(it, JsonObject::class.java) }.getOrNull() }?.entrySet()
            ?.forEach { (key, value) -> if (!value.isJsonNull) body.add(key, if (value.isJsonPrimitive) value.asString else value.toString()) }
        // The !! cannot fail because a null url returned above; if the url does not resolve, the
        // method returns without a request and without setting loadFailedLD.
        val request = Request.Builder().url(retrofit.baseUrl().resolve(apiData.url!!) ?: return).post(body.build()).build()
        // MutableLiveData.value may only be set on the main thread, so every write from a network
        // callback goes through this handler.
        val mainHandler = Handler(Looper.getMainLooper())
        retrofit.callFactory().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { loadFailedLD.value = true }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response; a non-2xx status or a body Gson cannot read both yield
                // null, which is reported as a failure.
                val parsed = response.use {
                    if (!it.isSuccessful) null
                    else runCatching { Gson().fromJson(it.body?.string(), GenericBottomSheetData::class.java) }.getOrNull()
                }
                mainHandler.post { if (parsed == null) loadFailedLD.value = true else setBottomSheetData(parsed) }
            }
        })
    }

    /**
     * Publishes every part of the data; the two bottom texts are written only when present, so an
     * earlier value stays when they are null.
     */
    private fun setBottomSheetData(data: GenericBottomSheetData) {
        getBottomSheetData = data
        bottomButton2Exists = data.bottomButton2 != null
        headerLD.value = data.header
        bottomButtonLD.value = data.bottomButton
        bottomButton2LD.value = data.bottomButton2
        horizontalBottomButtonsLD.value = data.horizontalBottomButtons
        data.bottomText?.let { bottomTextLD.value = ZTextData.create(22, it) }
        data.bottomText1?.let { bottomText1LD.value = ZTextData.create(22, it) }
        // Null items give an empty list, and entries toRvData cannot map are dropped.
        itemsLD.value = data.items.orEmpty().mapNotNull { toRvData(it) }
    }

    /**
     * Rows already of UniversalRvData pass through unchanged. Any other object is turned into a
     * JSON tree, read as a SheetItem, and shown as a V2ImageTextSnippetDataType19 with that item's
     * id, title and subtitle.
     */
    private fun toRvData(item: Any?): UniversalRvData? = when (item) {
        is UniversalRvData -> item
        null -> null
        else -> Gson().run { fromJson(toJsonTree(item), SheetItem::class.java) }?.let {
            V2ImageTextSnippetDataType19(id = it.id, titleData = ZTextData.create(22, it.title), subtitleData = ZTextData.create(22, it.subtitle))
        }
    }

    /**
     * The only shape read from foreign items; keys that are absent stay null.
     */
    private class SheetItem(val id: String? = null, val title: TextData? = null, val subtitle: TextData? = null)
}
