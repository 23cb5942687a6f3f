/*
 * Row data whose only field, a mutable layoutConfig, starts null and may be replaced after
 * creation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class V2ImageTextSnippetDataType14(
    var layoutConfig: LayoutConfigData? = null
) : UniversalRvData, Serializable
