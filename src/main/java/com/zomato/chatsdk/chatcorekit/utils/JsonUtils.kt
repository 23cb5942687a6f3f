/*
 * Serializes any value to JSON with a new Gson each call; null gives the text null.
 */
package com.zomato.chatsdk.chatcorekit.utils

import com.google.gson.Gson

fun Any?.toJson(): String = Gson().toJson(this)
