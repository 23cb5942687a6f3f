/*
 * Click listener that hands the header snippet's click action to ActionResolver under the header
 * fragment's TAG.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

/** Type 0: a tap on the page's header runs the header's action. */
class HeaderClickListener(val type: Int, val data: HeaderSnippetType1Data, val fragment: HomeListGenericHeaderFragment) : View.OnClickListener {
    /**
     * Passes the tapped view and the fragment's current context, which is null once the fragment
     * is detached.
     */
    override fun onClick(v: View?) {
        ActionResolver.resolveAction(HomeListGenericHeaderFragment.TAG, data.clickAction, fragment.context, v, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }
}
