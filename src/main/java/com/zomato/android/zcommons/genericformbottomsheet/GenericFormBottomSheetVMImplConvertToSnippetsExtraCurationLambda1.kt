/*
 * Converts one snippet response into a list with at most one recycler item. Empty snippets are
 * returned with offset flags and an id copied from the response. Onboarding snippets instead yield
 * their config data, filled from the snippet's own fields and the response's config. Any other
 * snippet type gives an empty list.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.getSpacing
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingSnippetType1BaseData
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData

internal object GenericFormBottomSheetVMImplConvertToSnippetsExtraCurationLambda1 : (SnippetResponseData) -> List<UniversalRvData> {
    override fun invoke(
        snippetResponseData: SnippetResponseData
    ): List<UniversalRvData> {
        val items: ArrayList<UniversalRvData> = ArrayList()
        when(val it = snippetResponseData.snippetData) {
            is EmptySnippetData -> {
                // The snippet object itself is mutated before it is added, so the caller's
                // response holds the same updated instance.
                it.shouldRemoveOffset = snippetResponseData.snippetConfig?.shouldRemoveOffset
                it.shouldAddOffset = snippetResponseData.snippetConfig?.shouldAddOffset
                it.id = snippetResponseData.layoutData?.id
                items.add(it)
            }
            is OnboardingSnippetType1Data -> {
                (it.configData as? OnboardingSnippetType1BaseData)?.apply {
                    // When configData is not an OnboardingSnippetType1BaseData, the safe cast
                    // yields null and no item is added.
                    titleData = it.title
                    subtitleData = it.subtitle
                    clickAction = it.clickAction
                    bgColor = it.bgColor
                    // Radii are spacing tokens that getSpacing turns into pixels, then converted
                    // to Float. A missing token leaves the radius null.
                    topRadius = snippetResponseData.snippetConfig?.topRadius?.getSpacing()?.toFloat()
                    bottomRadius = snippetResponseData.snippetConfig?.bottomradius?.getSpacing()?.toFloat()
                    // A border from the config wins. Otherwise, the snippet's own border is used
                    // if it implements BorderProvider.
                    border = snippetResponseData.snippetConfig?.border
                        ?: (snippetResponseData.snippetData as? BorderProvider)?.border
                }?.let(items::add)
            }
        }
        return items
    }
}
