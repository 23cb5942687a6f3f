/*
 * Routes a View click to one of three handlers chosen by the switch code given at construction,
 * casting target and pojo to the types that code expects. Code 0 runs a block container's click
 * action through a ResPageV2Fragment and records tracking. Code 1 only records click tracking for
 * a crystal snippet's bottom button. Any other code forwards text snippet data to the view's
 * listener. A code that does not match the real types of target and pojo throws ClassCastException
 * when the view is clicked, not when the listener is built.
 */
package com.zomato.dining.resPageV2

import android.view.View
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetType3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10View

class BlockClickListener(
    val switch: Int,
    val target: Any,
    val pojo: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        val atomicInitConfig = AtomicInitConfig
        when (switch) {
            0 -> {
                (target as ResPageV2Fragment).apply {
                    (pojo as BlockContainerData).apply {
                        handleAction(clickAction, activity, null, null)
                        // Both tracking calls are skipped while y.a is null; in this branch one
                        // click records both a click and an impression.
                        if (androidx.compose.foundation.text.y.a != null) {
                            AtomicProviders.trackClick(atomicInitConfig, this)
                        }
                        if (androidx.compose.foundation.text.y.a != null) {
                            AtomicProviders.trackImpression(atomicInitConfig, this)
                        }
                    }
                }
            }
            1 -> {
                (pojo as CrystalSnippetType3View).apply {
                    (target as CrystalSnippetDataType3).apply {
                        // Here pojo is the view and target is the data, the reverse of code 0;
                        // tracking is also skipped when the button disables click tracking.
                        if (!bottomButton.disableClickTracking() && androidx.compose.foundation.text.y.a != null) {
                            AtomicProviders.trackClick(atomicInitConfig, bottomButton)
                        }
                    }
                }
            }
            else -> {
                (target as TextSnippetType10View).apply {
                    (pojo as TextSnippetType10Data).apply {
                        listener?.onTextSnippetType10Clicked(this)
                    }
                }
            }
        }
    }

}
