package com.zomato.android.zcommons.sneakpeek

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class CustomTagData(val clickAction: ActionItemData? = null) : Serializable
