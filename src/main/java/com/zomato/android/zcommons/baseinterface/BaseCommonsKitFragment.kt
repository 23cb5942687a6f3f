/*
 * A base fragment whose resolveClickAction hands an action to ActionResolver, tagged with the
 * subclass's simple name. It returns without doing anything when the fragment is detached or the
 * action is null.
 */
package com.zomato.android.zcommons.baseinterface

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

abstract class BaseCommonsKitFragment : Fragment() {

    fun resolveClickAction(actionItemData: ActionItemData?, flowType: FLOW_TYPE, view: View?) {
        val context = context ?: return
        actionItemData ?: return
        ActionResolver.resolve(javaClass.simpleName, actionItemData, view, null, context, flowType)
    }
}
