package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The "typing…" bubble shown while the other side writes. */
class TypingBubbleData : UniversalRvData
