/*
 * Four plain state constants with no data or behaviour.
 */
package com.zomato.commons.network

enum class LoadState {
    LOADING,
    LOADED,
    FAILED,
    NO_CONTENT
}
