/*
 * Runs an action's http call through a Retrofit service created for each call, and reports
 * started, failed or succeeded to a listener. Started fires synchronously before the request is
 * sent. Success and failure are posted to the main looper, so listeners can touch views. A non-2xx
 * reply counts as a failure even when it has a body.
 */
package com.application.edition.commons.utils

import android.os.Handler
import android.os.Looper
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.network.createService
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Calls the url of an api-call-on-tap action and hands its success action back on the main thread.
 */
object ApiCallOnTapHelper {

    interface ApiCallTapInterface {
        fun onApiCallStarted()

        fun onApiCallFailed()

        fun onApiCallSuccess(clickActionData: ActionItemData?, responseString: String?)
    }

    interface ApiCallOnTapService {
        @POST
        fun post(@Url url: String, @Body body: RequestBody): Call<ResponseBody>

        @GET
        fun get(@Url url: String): Call<ResponseBody>
    }

    /**
     * Every result reaches the listener through this main-looper handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * post_body goes as JSON when present, else post_params as a form; method GET sends neither. A missing url
     * fails at once.
     */
    @JvmStatic
    fun makeApiCall(data: ApiCallActionData?, listener: ApiCallTapInterface?) {
        val url = data?.url
        if (url.isNullOrBlank()) {
            listener?.onApiCallFailed()
            return
        }
        listener?.onApiCallStarted()
        val service = createService(ApiCallOnTapService::class.java)
        // The method is matched case-insensitively, so get or Get also sends a GET; any other
        // method posts.
        val call = if (data.method.equals("GET", ignoreCase = true)) {
            service.get(url)
        } else {
            // When neither post_body nor post_params is set, an empty form body is sent, e.g. for
            // a POST with no fields.
            val body = data.postBody?.toRequestBody("application/json".toMediaType())
                ?: (data.postParams ?: "").toRequestBody("application/x-www-form-urlencoded".toMediaType())
            service.post(url, body)
        }
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body is read before posting, so the listener gets a string rather than a
                // stream; a failed reply has no body here, so the string is null.
                val responseString = response.body()?.string()
                handler.post {
                    if (response.isSuccessful) {
                        listener?.onApiCallSuccess(data.successAction, responseString)
                    } else {
                        listener?.onApiCallFailed()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network failures are logged before the listener hears of them.
                CrashLogger.log(t)
                handler.post { listener?.onApiCallFailed() }
            }
        })
    }
}
