package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class BlockContainerData(val clickAction: ActionItemData? = null) : BaseTrackingData(), Serializable
