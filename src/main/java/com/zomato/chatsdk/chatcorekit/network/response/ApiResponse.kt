/*
 * A server reply's status and message; createErrorResponse builds one locally with status
 * "failed".
 */
package com.zomato.chatsdk.chatcorekit.network.response

class ApiResponse(val status: String?, val message: String?) {

    companion object {
        fun createErrorResponse(message: String): ApiResponse = ApiResponse("failed", message)
    }
}
