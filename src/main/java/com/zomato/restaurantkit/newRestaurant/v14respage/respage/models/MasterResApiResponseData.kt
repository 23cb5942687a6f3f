package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import java.io.Serializable

// The restaurant page's response, with only the tabs that its fetch callback reads.
class MasterResApiResponseData(val tabsMetadata: TabsMetadata? = null) : Serializable {

    class TabsMetadata(val tabs: List<Tab>? = null) : Serializable

    class Tab(val isSelected: Boolean? = null, val tabData: Serializable? = null) : Serializable
}
