/*
 * Defers one of three view actions, chosen by kind, and casts target and payload to the types that
 * branch expects, so a mismatched pair throws a cast error when run. Kind 0 restarts the home
 * fetch after a tab switch and animates the content back to full size and opacity. Kind 1 colors a
 * snippet's top-left tag. Every other kind scrolls to a radio button item and reselects it.
 */
package com.application.zomato.gooutandroid.home.homelist

import com.application.zomato.district.R
import com.quavaren.snippetregistrykt.protos.SwitchTabActionData
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import kotlin.jvm.internal.Ref
import java.io.Serializable

class HomeListDeferredTask(
    val target: Any,
    val payload: Serializable?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as HomeListFragment).let {
                    with(it.viewModel) {
                        updateSource("tab_switch")
                        val layoutType = (payload as SwitchTabActionData?)?.layout_type ?: ""
                        requestManager.layoutType = layoutType
                        // The post body is kept on the view model and copied into the request, and
                        // the page token is then cleared so the fetch does not carry the previous
                        // page token.
                        postBody = (payload as SwitchTabActionData?)?.post_body ?: mutableMapOf()
                        requestManager.request =
                            requestManager.request.copy(postBody = postBody)
                        requestManager.request =
                            requestManager.request.copy(pageToken = "")
                        fetchPage(initialRequestData)
                    }
                    // Runs only while the binding exists, and restores scale and alpha to 1 over
                    // 300 ms.
                    it.binding?.let {
                        it.contentView.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .alpha(1f)
                            .setDuration(300)
                            .start()
                    }
                }
            }
            1 -> (target as V2ImageTextSnippetView).let {
                val ctx = it.context
                val colorData =
                    (payload as V2ImageTextSnippetDataType56?)?.topLeftTagData?.tagColorData
                // Falls back to the theme color when the tag color does not resolve. The corner
                // radius is half the snippet view's height, so a height of 40 px gives a radius of
                // 20.
                val backgroundColor = ActivityResolver.resolveColor(ctx, colorData)
                    ?: ThemeUtils.getColor(R.attr.themeColor500, ctx)
                ActivityResolver.setCornerRadius(
                    it.height / 2,
                    backgroundColor,
                    it.tagView)
            }
            else -> {
                (target as ZRadioButtonSnippetType7).let {
                    val index = (payload as Ref.IntRef).element
                    val recyclerview = it.getRecyclerView()
                    // Skipped while the RecyclerView is computing layout. With no RecyclerView,
                    // only the adapter notification runs. The SelectSnippetPayload is handed to
                    // the item's bind as a partial-update payload.
                    if (recyclerview == null || !recyclerview.isComputingLayout) {
                        (recyclerview?.layoutManager as? SpanLayoutConfigGridLayoutManager)
                            ?.smoothScrollToPosition(recyclerview, null, index)
                        it.adapter?.notifyItemChanged(
                            index,
                            SelectSnippetPayload(true),
                        )
                    }
                }
            }
        }
    }
}
