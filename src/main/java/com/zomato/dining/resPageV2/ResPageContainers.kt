package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** The tappable info part of the page's top and bottom containers. */
class InfoContainerData(val clickAction: ActionItemData? = null) : BaseTrackingData(), Serializable

class TopContainer(val infoContainer: InfoContainerData = InfoContainerData()) : Serializable

class BottomContainerData(val infoContainer: InfoContainerData? = null) : Serializable
