/*
 * Narrower view-model contract for a scratch-card screen: the same card streams, card properties
 * and fetch entry point as DetailedScratchCardViewModelContract, but without the title, background
 * animation, bottom button and bottom sheet data. DetailedScratchCardViewModelV2 implements only
 * the wider contract.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.ClickActionHost
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

interface ScratchCardViewModelLite : ClickActionHost {
    val bottomContainerLD: MediatorLiveData<DetailedScratchCardData.BottomContainerData>
    val topContainerLD: MediatorLiveData<DetailedScratchCardData.TopContainerData>
    val snippetListLD: MutableLiveData<List<UniversalRvData>>
    val pageHeaderLD: MutableLiveData<ScratchCardPageHeaderData?>

    fun fetchLoyaltyReward(id: Int, src: String?)
    /**
     * Plain properties, not observable; read them after a stream has delivered card data.
     */
    val cardData: DetailedScratchCardData?
    val scratchThreshold: Int?
    val bgImage: ImageData?
    val shouldHideCrossLD: MutableLiveData<Boolean>
    fun updateCardData(cardData: DetailedScratchCardData?)
    /**
     * Exposed read-only, so observers can watch overlays but cannot post them.
     */
    val nitroOverlayLD: LiveData<NitroOverlayData?>
    val errorDismissedLD: MutableLiveData<Boolean>
    val snippetActionLD: MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>
}
