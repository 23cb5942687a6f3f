/*
 * Anything that exposes an optional list of UniversalRvData items.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface SnippetsHolder {
    val snippets: List<UniversalRvData>?
}
