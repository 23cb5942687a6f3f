/*
 * Callbacks for the start, success and failure of an API-call action; the failure callback also
 * receives the request.
 */
package com.zomato.ui.atomiclib.data.action

import okhttp3.Request

interface ActionCallback {
    fun onStarted()
    fun onSuccess(apiCallActionResponse: ApiCallActionResponse?)
    fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?)
}
