/*
 * Gson object constructor that always builds a new empty ArrayDeque, with a companion that holds
 * the app and its listener so other classes can read them statically.
 */
package com.application.edition.login.communicator

import android.content.Context
import com.application.zomato.gooutandroid.DistrictApp
import com.google.gson.internal.ObjectConstructor
import java.util.ArrayDeque

class DequeFactory : ObjectConstructor<Any> {
    override fun construct(): Any = ArrayDeque<Any>()
    companion object {
        @JvmField
        var app: DistrictApp? = null
        // Throws a NullPointerException if it is read before app is set.
        val applicationContext: Context get() = app!!.applicationContext
        @JvmField
        var appListener: DistrictApp.DistrictAppListener? = null
    }
}
