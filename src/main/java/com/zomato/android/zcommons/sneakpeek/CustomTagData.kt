package com.zomato.android.zcommons.sneakpeek

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class CustomTagData(val clickAction: ActionItemData? = null, val title: TextData? = null) : BaseTrackingData(), Serializable
