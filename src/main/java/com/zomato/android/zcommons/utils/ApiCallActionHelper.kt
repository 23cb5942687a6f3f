/*
 * Entry point that forwards an API action to ApiCallHelper.call, using the given service name as
 * the tag.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.ref.WeakReference

object ApiCallActionHelper {

    /**
     * The activity is wrapped again in a new WeakReference, which is empty if none was given, and
     * the listener becomes the call's ActionCallback.
     */
    @JvmStatic
    fun executeApiCall(
        serviceName: String,
        apiCallActionData: ApiCallActionData,
        weakActivity: WeakReference<out Activity?>?,
        context: Context?,
        listener: ActionCallback?,
        showLoader: Boolean
    ) = ApiCallHelper.call(serviceName, apiCallActionData, WeakReference<Activity>(weakActivity?.get()), context, listener)
}
