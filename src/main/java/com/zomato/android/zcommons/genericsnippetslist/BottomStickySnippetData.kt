package com.zomato.android.zcommons.genericsnippetslist

import java.io.Serializable

class BottomStickySnippetData : Serializable
