/*
 * Sends the request described by an ApiCallActionData through the app's Retrofit client and
 * handles the result on the main thread. call builds a GET or form POST, notifies onStarted,
 * enqueues the request, and passes the parsed reply to finish. finish fires the callback, then
 * runs the success or failure action and any actions in the reply. callApi and the first
 * makeApiCall go through call, while the second makeApiCall posts and hands the raw JSON to an
 * ApiCallback.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.text.y
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zomato.commons.network.ApiCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.ref.WeakReference

object ApiCallHelper {

    /** Calls the API in the background; the response's actions run (in the app's context) only when asked. */
    @JvmStatic
    fun callApi(actionData: ApiCallActionData, actionCallback: ActionCallback?, handleResponseActions: Boolean) =
        call("ApiCallHelper", actionData, null, if (handleResponseActions) com.zomato.commons.helpers.ResourceUtils.context else null, actionCallback)

    @JvmStatic
    fun call(
        tag: String,
        actionData: ApiCallActionData,
        activity: WeakReference<Activity>?,
        context: Context?,
        actionCallback: ActionCallback?
    ) {
        val retrofit = RetrofitHelper.getRetrofit(tag)
        // A relative url is resolved against the Retrofit base URL, and an absolute one replaces
        // it; if it cannot be resolved, the method returns without any callback.
        val url = actionData.url?.let { retrofit.baseUrl().resolve(it) } ?: return
        val builder = Request.Builder().url(url)
        // The check ignores case; any other method, or none at all, sends a POST.
        if (actionData.method.equals("GET", true)) {
            builder.get()
        } else {
            val body = FormBody.Builder()
            // Each post body key becomes a form field: primitives by value, nested objects or
            // arrays as JSON text, and nulls skipped. For example, {"a":1,"b":[2]} gives a=1 and
            // b=[2]. A body that is not a JSON object adds nothing.
            actionData.postBody?.let { runCatching { Gson().fromJson(it, JsonObject::class.java) }.getOrNull() }?.entrySet()
                ?.forEach { (key, value) -> if (!value.isJsonNull) body.add(key, if (value.isJsonPrimitive) value.asString else value.toString()) }
            // These are added after the body's fields, so a repeated key is sent twice.
            actionData.additionalPayload?.forEach { (key, value) -> body.add(key, value) }
            builder.post(body.build())
        }
        val request = builder.build()
        // OkHttp calls back on a background thread; results are posted here so callbacks and
        // actions run on the main thread.
        val mainHandler = Handler(Looper.getMainLooper())
        // Runs on the caller's thread, before the request goes out.
        actionCallback?.onStarted()
        retrofit.callFactory().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { finish(null, request, actionData, activity, context, actionCallback) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response; an HTTP error or a body that does not parse gives null,
                // which finish treats as failure.
                val parsed = response.use {
                    if (!it.isSuccessful) null
                    else runCatching { Gson().fromJson(it.body?.string(), ApiCallActionResponse::class.java) }.getOrNull()
                }
                mainHandler.post { finish(parsed, request, actionData, activity, context, actionCallback) }
            }
        })
    }

    /** Makes the call without a loader; its actions run as call() runs them. */
    @JvmStatic
    fun makeApiCall(tag: String, data: ApiCallActionData?, activityReference: WeakReference<out Activity?>?, showLoader: Boolean) {
        val activity = activityReference?.get()
        // No context is passed, so the reply's actions run only while the activity is still alive.
        call(tag, data ?: return, activity?.let { WeakReference(it) }, null, null)
    }

    /** Makes the call and hands its JSON reply, parsed as is, to callback. */
    @JvmStatic
    fun makeApiCall(tag: String?, actionData: ApiCallActionData, callback: ApiCallback<Any>) {
        val retrofit = RetrofitHelper.getRetrofit(tag ?: "")
        // Unlike call, an unresolvable url reports onFailure(null) at once on the caller's thread;
        // this variant always sends a POST, whatever the method.
        val url = actionData.url?.let { retrofit.baseUrl().resolve(it) } ?: return callback.onFailure(null)
        val body = FormBody.Builder()
        actionData.postBody?.let { runCatching { Gson().fromJson(it, JsonObject::class.java) }.getOrNull() }?.entrySet()
            ?.forEach { (key, value) -> if (!value.isJsonNull) body.add(key, if (value.isJsonPrimitive) value.asString else value.toString()) }
        // What the caller adds beside the post body, such as a form's answers, goes up as custom_data.
        actionData.customData?.let { body.add("custom_data", it) }
        val mainHandler = Handler(Looper.getMainLooper())
        retrofit.callFactory().newCall(Request.Builder().url(url).post(body.build()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Gson reads the JSON as plain values, with objects as maps, arrays as lists and
                // numbers as doubles; a failed, empty or unparsable reply gives null and so leads
                // to onFailure(null).
                val parsed = response.use { if (it.isSuccessful) runCatching { Gson().fromJson(it.body?.string(), Any::class.java) }.getOrNull() else null }
                mainHandler.post { if (parsed != null) callback.onSuccess(parsed) else callback.onFailure(null) }
            }
        })
    }

    private fun finish(
        response: ApiCallActionResponse?,
        request: Request,
        actionData: ApiCallActionData,
        activity: WeakReference<Activity>?,
        context: Context?,
        actionCallback: ActionCallback?
    ) {
        // A finishing or destroyed activity falls back to context; when neither is available, no
        // actions run, but the callbacks still fire.
        val actionContext = activity?.get()?.takeUnless { it.isFinishing || it.isDestroyed } ?: context
        val actions = ArrayList<ActionItemData>()
        // Success needs a parsed reply whose status is success in any letter case; otherwise
        // onFailure gets the reply, possibly null, together with the request.
        if (response != null && response.status.equals("success", true)) {
            actionCallback?.onSuccess(response)
            actionData.successAction?.let { actions.add(it) }
        } else {
            actionCallback?.onFailure(response, request)
            actionData.failureAction?.let { actions.add(it) }
        }
        // The reply's own actions come after the success or failure action, so a success runs
        // successAction first and then actionList in order.
        response?.actionList?.let { actions.addAll(it) }
        // Each action is passed, in list order, with actionContext to handleClickAction.
        if (actionContext != null) actions.forEach { y.a?.handleClickAction(actionContext, it) }
    }
}
