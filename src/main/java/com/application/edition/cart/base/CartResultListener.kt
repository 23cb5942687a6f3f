/*
 * Reloads the cart fragment after a launched activity returns; result must be an ActivityResult or
 * the cast throws.
 */
package com.application.edition.cart.base

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class CartResultListener(val fragment: GenericCartFragment) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        val activityResult = result as ActivityResult
        // The cart reloads only on RESULT_OK.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            fragment.reloadCart()
        }
    }

}
