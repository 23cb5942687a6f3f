/*
 * Serializable holder for one optional toolbar snippet item, null by default.
 */
package com.application.zomato.eduikit.utils

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class GenericHeaderData(val toolbarSnippetData: UniversalRvData? = null) : Serializable
