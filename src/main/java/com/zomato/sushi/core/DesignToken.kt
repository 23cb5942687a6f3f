/*
 * A value that can be named by a token string.
 */
package com.zomato.sushi.core

interface DesignToken {
    val token: String
}
