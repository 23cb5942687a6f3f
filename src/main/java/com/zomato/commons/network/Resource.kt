/*
 * Bundles a status, optional data and an optional message as a value. The factories fill in the
 * matching status, and success and loading carry no message; FAILURE has no factory and must be
 * built with the constructor.
 */
package com.zomato.commons.network

data class Resource<out T>(@JvmField val status: Status, @JvmField val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
        FAILURE
    }

    companion object {

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String? = null): Resource<T> = Resource(Status.ERROR, null, message)

        @JvmStatic
        fun <T> error(data: T?, message: String?): Resource<T> = Resource(Status.ERROR, data, message)

        @JvmStatic
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
