/*
 * Routes clicks from the cart list's snippets to the cart fragment's view model, and each one
 * forwards its click action to handleClickAction unchanged. The fragment is read at click time, so
 * its viewModel must be ready before any snippet is clicked. The adapter subclass only keeps the
 * fragment next to its renderers.
 */
package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.FragmentActivity
import com.zomato.dining.commons.DiningSnippetInteraction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetType2VR

/** The dining snippets of the cart hand their click actions to the cart's view model. */
class CartRendererFactory(private val fragment: ZomatoPayV3CartFragment, activity: FragmentActivity) :
    DiningSnippetInteraction(activity) {
    /**
     * Dining snippet actions go to the cart's view model, and a null action is passed on as it is.
     */
    override fun handleClickAction(actionItemData: ActionItemData?) = fragment.viewModel.handleClickAction(actionItemData)
}

class CartSnippetRenderer(private val fragment: ZomatoPayV3CartFragment) : ZV2ImageTextSnippetType19.Interaction {
    /**
     * A tap on the body and a tap on the image (below) forward the same action, and the snippet
     * data is ignored.
     */
    override fun onZV2ImageTextSnippetType19Clicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType19?) =
        fragment.viewModel.handleClickAction(clickAction)

    override fun onZV2ImageTextSnippetType19ImageClicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType19?) =
        fragment.viewModel.handleClickAction(clickAction)
}

class CartTextButtonRenderer(private val fragment: ZomatoPayV3CartFragment) : TextButtonSnippetType2VR.Interaction {
    /**
     * A null action is forwarded unchanged, and the view model decides what to do with it.
     */
    override fun onTextButtonClicked(action: ActionItemData?) = fragment.viewModel.handleClickAction(action)
}

class CartPlanWidgetRenderer(private val fragment: ZomatoPayV3CartFragment) : PlanWidgetSnippetType4VR.Interaction {
    override fun onPlanWidgetClicked(action: ActionItemData?) = fragment.viewModel.handleClickAction(action)
}

/** The cart list's adapter. */
class CartUniversalAdapter(val fragment: ZomatoPayV3CartFragment, renderers: List<ViewRenderer>) : UniversalAdapter(renderers)
