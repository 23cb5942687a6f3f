package com.zomato.chatsdk.viewmodels

/** The chat screen's view model (called members only; no chat screen is written). */
interface ChatSDKMainActivityVM {
    fun restartConversation()
}
