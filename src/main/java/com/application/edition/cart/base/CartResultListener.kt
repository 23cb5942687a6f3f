package com.application.edition.cart.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class CartResultListener(val fragment: GenericCartFragment) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        val activityResult = result as ActivityResult
        // The cart reloads only on RESULT_OK (-1).
        if (activityResult.resultCode == -1) {
            fragment.reloadCart()
        }
    }

}
