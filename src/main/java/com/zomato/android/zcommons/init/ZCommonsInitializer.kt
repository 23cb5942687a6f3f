/*
 * Reads AppContextHolder's communicator on each access, so it follows any later init.
 */
package com.zomato.android.zcommons.init

object ZCommonsInitializer {

    val communicator: CommonsKitCommunicator
        get() = AppContextHolder.communicator
}
