package com.zomato.chatsdk.chatuikit.data

/** The separator between the chat window's messages (a date or "new messages" line). */
class SeparatorMessageType1Data : ChatWindowData
