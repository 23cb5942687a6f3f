/*
 * Holds the application context passed to init for later getContext calls; getContext before init
 * throws because the field is lateinit.
 */
package com.zomato.chatsdk.init

import android.content.Context

object ChatSdk {

    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context = context
}
