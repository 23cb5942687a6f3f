package com.zomato.chatsdk.repositories.data

/** Where a chat action came from; NO_PROGRESS runs it without showing a loader. */
enum class ActionOrigin {
    NO_PROGRESS
}
