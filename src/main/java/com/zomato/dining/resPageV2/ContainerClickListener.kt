/*
 * Dispatches a View click by the id code. Code 0 runs the info container's action from a
 * TopContainer through a ResPageV2Fragment and tracks the click. Code 1 passes a bottom
 * container's button to the ZPay status fragment's view model. Any other code reports a left-image
 * click on a crystal snippet view. Target and pojo are cast only at click time, so a wrong pairing
 * throws ClassCastException then.
 */
package com.zomato.dining.resPageV2

import android.view.View
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View
import java.io.Serializable

class ContainerClickListener(
    private val target: Any,
    private val pojo: Serializable,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val atomicInitConfig = AtomicInitConfig
        when (id) {
            0 -> {
                (target as ResPageV2Fragment).apply {
                    (pojo as TopContainer).infoContainer.apply {
                        handleAction(clickAction, activity, null, null)
                        if (androidx.compose.foundation.text.y.a != null) {
                            AtomicProviders.trackClick(atomicInitConfig, this)
                        }
                    }
                }
            }
            1 -> {
                (target as ZPayDiningStatusFragment).apply {
                    // The view model hears of the button before its click action is handled; a
                    // null button passes null to both calls, and a null viewModel makes both calls
                    // no-ops.
                    viewModel?.onButtonClicked((pojo as ZPayDiningStatusPageBottomContainer?)?.button)
                    viewModel?.handleClickAction((pojo as ZPayDiningStatusPageBottomContainer?)?.button?.clickAction, null)
                }
            }
            else -> {
                (target as CrystalSnippetType2View).interaction?.onLeftImageClicked(pojo as CrystalSnippetDataType2)
            }
        }
    }
}
