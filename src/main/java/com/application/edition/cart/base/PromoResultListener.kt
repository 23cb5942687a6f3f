/*
 * Handles the result of the promo screen: on RESULT_OK it applies the returned promos to the view
 * model and forwards the request code to the fragment's activity result handler.
 */
package com.application.edition.cart.base

import android.app.Activity
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PromoResultListener(val fragment: GenericCartFragment) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        val returnChanges = result as ActivityResult
        // Any result other than RESULT_OK is ignored.
        if (returnChanges.resultCode == Activity.RESULT_OK) {
            val appliedPromos: ArrayList<Parcelable>? =
                returnChanges.data?.getParcelableArrayListExtra("applied_promos")
            if (appliedPromos != null) {
                fragment.getViewModel().applyPromos(appliedPromos)
            }
            // requestCode is null only when the result has no data; with data but no request_code
            // extra, -1 is forwarded.
            val requestCode = returnChanges.data?.getIntExtra("request_code", -1)
            if (requestCode != null) {
                fragment.getActivityResultHandler()
                    .handleActivityResult(requestCode, returnChanges.resultCode, returnChanges.data)
            }
        }
    }

}
