/*
 * Shows the pay-bill cart's ribbon with its header text when a cart response carrying a header
 * arrives, and hides the ribbon for any other value, including null.
 */
package com.zomato.chatsdk.activities

import android.view.View
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

/** With kind 1 the target is the pay-bill cart: a loaded cart shows its ribbon, or hides it. */
class CartDataObserver(private val target: Any, private val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        // Every kind takes the single else branch, so target must be a ZomatoPayV3CartFragment
        // whose binding exists, or this throws.
        when (kind) {
            else -> {
                val fragment = target as ZomatoPayV3CartFragment
                val ribbon = (value as? ZomatoPayV3CartPageResponse)?.ribbonData
                fragment.binding.ribbonContainer.visibility = if (ribbon?.header != null) View.VISIBLE else View.GONE
                fragment.binding.ribbonTextView.setTextData(ZTextData.create(22, ribbon?.header))
            }
        }
    }
}
