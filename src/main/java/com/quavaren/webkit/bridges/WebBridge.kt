/*
 * A named action the page can call, answering with JSON.
 */
package com.quavaren.webkit.bridges

import com.google.gson.JsonObject

interface WebBridge<P : WebBridgeParams> {
    val bridgeName: String

    suspend fun call(params: P): JsonObject
}
