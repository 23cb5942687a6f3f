package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class V2ImageTextSnippetDataType17(val clickAction: ActionItemData? = null) : Serializable
