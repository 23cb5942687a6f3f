/*
 * Dispatches a view click to one of eleven behaviours chosen by kind: the router holds a target
 * object and an integer, and onClick casts target to the type that kind expects before acting on
 * it. Kinds 0 to 9 each expect their own type, and any other value falls through to the else
 * branch, which expects a ZTextSnippetType15. Most branches pass the host's current data, or a
 * click action taken from it, to the host's interaction callback, so nothing happens when that
 * callback is null. A kind paired with the wrong target type throws ClassCastException at the
 * cast, but only when the click arrives.
 */
package com.application.edition.login.ui.fragment

import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig as AtomicUiProviderImpl
import com.zomato.android.zcommons.filters.bottomsheet.FilterSortingType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.commons.helpers.ActionHelper
import com.zomato.commons.logging.AppLogger
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData

/**
 * Neither target nor kind is checked when the router is built; the pairing is only tested inside
 * onClick.
 */
class ClickRouter(val target: Any, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (kind) {
            0 -> {
                // The keyboard is hidden before the country picker is shown, and the picker is
                // added through the login fragment's child fragment manager.
                val host = target as LoginFragment; ActionHelper.hideKeyboard(host.getActivity()); CountrySelectorFragment().show(host.getChildFragmentManager(), "" ); return
            }
            1 -> {
                val host = target as com.application.zomato.eduikit.imagetext.type23.ImageTextSnippetType23View
                
        // A null currentData or a missing clickAction sends null to the callback, not a skipped
        // call.
        host.interaction?.onDTImageTextSnippetType23Clicked(host.currentData?.clickAction)
        return
            }
            2 -> {
                val host = target as com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
                // j, f8 and e8 are CleverTap's private exoPlayerFullscreen, openFullscreenDialog and
                // closeFullscreenDialog, reached by reflection. Exactly one of the two calls runs,
                // chosen by j.
                val type = com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment::class.java
                val j = type.getDeclaredField("exoPlayerFullscreen").apply { isAccessible = true }.getBoolean(host)
                // getDeclaredMethod looks up only a parameterless method declared on this exact
                // class, so a renamed or missing member throws at click time, not at compile time.
                fun call(name: String) = type.getDeclaredMethod(name).apply { isAccessible = true }.invoke(host)
                if (!j) call("openFullscreenDialog") else call("closeFullscreenDialog"); return
            }
            3 -> {
                val host = target as com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
                
                    // Applying, tracking and button tracking all need an adapter, while dismiss
                    // below runs in every case.
                    val adapter = host.adapter
                    if (adapter != null) {
                        val listener = host.listener
                        val items = adapter.items
                        if (listener != null) {
                            // Both the applied filters and the applied sort are read from the same
                            // adapter items through the view model.
                            val appliedFilters = host.viewModel.getAppliedFilters(items)
                            val appliedSort = host.viewModel.getSelectedFilters(items)
                            // The applied pill of the "sort_by" section decides the sorting type
                            val sortType: FilterSortingType = run sortType@{
                                // Example: for items holding a HorizontalRvData with listType
                                // "sort_by" whose pills are p1 (not applied) and p2 (applied,
                                // filterID X), the result is fromFilterId(X); with no such
                                // section, no list, or no applied pill, the result is NONE.
                                if (items == null) return@sortType FilterSortingType.NONE
                                val index = items.indexOfFirst { it is HorizontalRvData && it.listType == "sort_by" }
                                if (index == -1) return@sortType FilterSortingType.NONE
                                val sortSection = ListUtils.getSafely(index, items) as? HorizontalRvData
                                    ?: return@sortType FilterSortingType.NONE
                                val horizontalListItems = sortSection.horizontalListItems
                                    ?: return@sortType FilterSortingType.NONE
                                for (listItem in horizontalListItems) {
                                    val filterItem = (listItem as? PillRenderer.PillData)?.data as? FilterObject.FilterItem
                                        ?: return@sortType FilterSortingType.NONE
                                    if (filterItem.isApplied) {
                                        return@sortType FilterSortingType.fromFilterId(filterItem.filterID)
                                    }
                                }
                                FilterSortingType.NONE
                            }
                            // A null source is sent as "source_not_found", and the same fallback
                            // is used for tracking below.
                            listener.onFilterBottomSheetApplied(appliedFilters, appliedSort, sortType, host.viewModel.source ?: "source_not_found")
                        }
                        val preselectedFilters = host.viewModel.preselectedFilters
                        // This runs whether or not the earlier listener check passed, but the
                        // tracking call below is skipped through the safe call when listener is
                        // null.
                        val trackedFilters = host.viewModel.toFilterIds(host.viewModel.getSelectedFilters(items))
                        host.listener?.trackBottomSheetFilterApplyEvent(host.viewModel.trackingKey, preselectedFilters ?: emptyList(), trackedFilters, host.viewModel.source ?: "source_not_found")
                        
                        // The second action button is tracked only when both the filter container
                        // and its actionButton2 exist.
                        host.viewModel.filterContainer?.let { container ->
                            container.actionButton2?.let { button2 -> 
                                host.listener?.trackBottomButtonClicked(button2)
                            }
                        }
                    }
                host.dismiss()
                return
            }
            4 -> {
                val host = target as com.zomato.chatsdk.chatuikit.snippets.ChatActionSnippetView
                
            host.interaction?.onSnippetClicked(host.snippetData)
            return
            }
            5 -> {
                val host = target as com.zomato.library.locations.address.v2.views.SaveAddressFragment
                
                    AppLogger.log("SaveAddressFragment : secondaryButton.setOnClickListener")
                    // The click is logged first and then handed to the view model, which decides
                    // what the secondary button does.
                    host.viewmodel.onSecondaryButtonClicked()
                return
            }
            6 -> {
                val host = target as com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9
                // The app's provider is used only once the atomic kit holds a provider
                val provider = if (AtomicInitHolder.provider != null) AtomicUiProviderImpl.instance else null
                provider?.let {
                        it.trackButtonClick(host.currentData?.buttonData)
                    }
                
                // Example: if the button has a clickAction, that action is sent; if currentData,
                // the button or its clickAction is null, actionItemData is sent, which may itself
                // be null.
                host.interaction?.onCrystalSnippetType9ButtonClicked(
                        host.currentData?.buttonData?.clickAction.takeIf {
                                host.currentData != null && host.currentData?.buttonData?.clickAction != null
                            } ?: host.currentData?.actionItemData
                    )
            return
            }
            7 -> {
                val host = target as com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3
                
        host.interaction?.onInteractiveSnippetType3Clicked(host.data)
        return
            }
            8 -> {
                val host = target as com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
                
                    // A null at any step of this chain sends null to the callback.
                    host.interaction?.onZV3ImageTextSnippetType10Clicked(
                            host.currentData?.rightContainerData?.getActionData()?.clickAction
                        )
            return
            }
            9 -> {
                val host = target as com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetType60
                
                    // The button's clickAction is preferred over the snippet's own clickAction,
                    // and the whole currentData is passed as the second argument either way.
                    host.interaction?.onV3Type60BottomButtonClicked(
                            host.currentData?.button?.clickAction.takeIf {
                                host.currentData != null && host.currentData?.button?.clickAction != null
                            } ?: host.currentData?.clickAction,
                            host.currentData
                        )
            return
            }
            else -> {
                val host = target as com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15
                // When the action button is visible, the click is replayed on it; otherwise
                // callOnClick runs the listener attached to the snippet view itself.
                if (host.actionButton.visibility == android.view.View.VISIBLE) host.actionButton.callOnClick() else host.callOnClick(); return
            }
        }
    }
}
