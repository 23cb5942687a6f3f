package com.zomato.library.locations.address.v2.views

import android.view.View
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.lifecycle.LifecycleObserver

/** type 0: the location map shows its bottom actions while the search hands it a footer. */
class FooterDataObserver(val target: Any, val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val footer = value as LocationMapFooter?
                (target as LocationMapFragment).binding.bottomActionsContainer.visibility = if (footer != null) View.VISIBLE else View.GONE
            }
        }
    }
}
