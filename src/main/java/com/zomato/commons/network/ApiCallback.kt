/*
 * A Retrofit Callback that turns every outcome into either onSuccess with a body or onFailure with
 * a Throwable.
 */
package com.zomato.commons.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> : Callback<T> {

    abstract fun onSuccess(response: T)

    abstract fun onFailure(throwable: Throwable?)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        // A 2xx response with a null body, such as an empty 204, also fails; its code and message
        // are folded into a RuntimeException.
        if (response.isSuccessful && body != null) {
            onSuccess(body)
        } else {
            onFailure(RuntimeException("HTTP ${response.code()} ${response.message()}"))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFailure(t)
    }
}
