/*
 * List row type for the chat's text input, carrying no data of its own.
 */
package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ChatInputTextViewData : UniversalRvData
