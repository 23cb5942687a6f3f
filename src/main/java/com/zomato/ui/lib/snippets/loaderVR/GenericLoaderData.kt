/*
 * List item for a loader; a height of zero or less means wrap content.
 */
package com.zomato.ui.lib.snippets.loaderVR

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class GenericLoaderData(val height: Int) : UniversalRvData
