/*
 * Works like the prefix-icon handler but for the suffix icon. The action goes to y.a with the
 * view's context when y.a is set, and then the suffix icon is handled through AtomicProviders with
 * AtomicInitConfig.instance, null and 14.
 */
package com.application.zomato.eduikit.utils

import androidx.compose.foundation.text.y
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import kotlin.jvm.internal.Lambda

private class TextUtilsSetDTTextDataSuffixIconAction(
    val view: StaticTextView,
    val suffixIcon: ZIconData
) : Lambda<Unit>(1), (ActionItemData) -> Unit {
    override fun invoke(it: ActionItemData) {
        // The action is dispatched before the icon is handled, and it is dispatched even when the
        // icon step is skipped.
        y.a?.handleAction(view.context, it)
        // The icon is only handled once the atomic lib has been initialised
        val config = if (AtomicInitHolder.config != null) AtomicInitConfig.instance else null
        if (config != null) {
            AtomicProviders.AtomicUiProviders.handleIcon(config, suffixIcon, null, 14)
        }
    }
}
