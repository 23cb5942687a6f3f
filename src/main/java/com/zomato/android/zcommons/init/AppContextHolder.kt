/*
 * Holds the app-wide communicator, which keeps only the interface's default behaviour until init
 * replaces it.
 */
package com.zomato.android.zcommons.init

import android.content.Context
import androidx.compose.foundation.text.y
import com.google.firebase.firestore.n
import com.zomato.commons.helpers.ResourceUtils

object AppContextHolder {

    @JvmStatic
    var communicator: CommonsKitCommunicator = object : CommonsKitCommunicator {}

    @JvmStatic
    fun init(context: Context, communicator: CommonsKitCommunicator) {
        ResourceUtils.init(context)
        this.communicator = communicator
        // The same instance is stored in both these fields, so they match the communicator above.
        y.a = communicator
        n.b = communicator
    }
}
