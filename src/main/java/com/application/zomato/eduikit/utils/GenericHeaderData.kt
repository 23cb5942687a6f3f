package com.application.zomato.eduikit.utils

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class GenericHeaderData(val toolbarSnippetData: UniversalRvData? = null)
