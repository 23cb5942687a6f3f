package com.zomato.android.zcommons.init

// Maps a commons-kit tag (the flow that opened a screen) to the key of the Gson parser registered for it.
object ClickActionRegistry {
    private val parserKeys = HashMap<String, String>()

    fun register(tag: String, parserKey: String) {
        parserKeys[tag] = parserKey
    }

    fun getParserKey(tag: String?): String? = tag?.let { parserKeys[it] ?: it }

    // Every flow's click actions go to the app's communicator.
    fun getClickActionHandler(tag: String?): CommonsKitCommunicator? = AppContextHolder.communicator
}
