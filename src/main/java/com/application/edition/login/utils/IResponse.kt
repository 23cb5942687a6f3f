/*
 * Common shape for responses that carry a status string and a message.
 */
package com.application.edition.login.utils

interface IResponse {
    val status: String?
    val message: String?
}
