/*
 * Shows the fragment's action button loader while an API call runs and clears it when the call
 * succeeds or fails.
 */
package com.zomato.walletkit.celebrationsFlow

import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

class ApiCallLoaderListener(val fragment: OpenCelebrationsFlowFragment) : ActionCallback {
    override fun onStarted() {
        fragment.actionButton?.setLoaderState(null, true)
    }

    override fun onSuccess(data: ApiCallActionResponse?) {
        fragment.actionButton?.setLoaderState(null, false)
    }

    /**
     * Failure clears the loader just as success does, so the button leaves its loading state after
     * an error.
     */
    override fun onFailure(data: ApiCallActionResponse?, request: Request?) {
        fragment.actionButton?.setLoaderState(null, false)
    }
}
