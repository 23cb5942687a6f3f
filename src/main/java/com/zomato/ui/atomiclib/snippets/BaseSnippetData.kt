package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface BaseSnippetData : UniversalRvData
