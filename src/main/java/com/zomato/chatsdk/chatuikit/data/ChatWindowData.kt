package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of the chat window itself (a message or a separator), as opposed to the snippets shown in it. */
interface ChatWindowData : UniversalRvData
