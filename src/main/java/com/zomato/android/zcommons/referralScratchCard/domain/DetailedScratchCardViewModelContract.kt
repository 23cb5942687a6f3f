/*
 * Declares what the detailed scratch-card screen reads from its view model: a LiveData stream for
 * each screen part, one fetch entry point, and plain properties that mirror the most recently
 * applied card data. DetailedScratchCardViewModelV2 implements it and feeds every stream from
 * updateCardData.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.ClickActionHost
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

interface DetailedScratchCardViewModelContract : ClickActionHost {
    val bottomContainerLD: MediatorLiveData<DetailedScratchCardData.BottomContainerData>
    val topContainerLD: MediatorLiveData<DetailedScratchCardData.TopContainerData>
    val snippetListLD: MutableLiveData<List<UniversalRvData>>
    val titleLD: MutableLiveData<TextData?>
    val bgAnimationLD: MutableLiveData<ImageData?>
    val pageHeaderLD: MutableLiveData<ScratchCardPageHeaderData?>

    /**
     * Returns nothing; results arrive only through the LiveData streams declared here.
     */
    fun fetchLoyaltyReward(id: Int, src: String?)
    val cardData: DetailedScratchCardData?
    val scratchThreshold: Int?
    val bgImage: ImageData?
    val shouldHideCrossLD: MutableLiveData<Boolean>
    /**
     * Can also be called directly with card data the caller already holds; in
     * DetailedScratchCardViewModelV2 a null argument posts null to each card-derived stream.
     */
    fun updateCardData(cardData: DetailedScratchCardData?)
    val bottomButtonLD: MutableLiveData<ButtonData?>
    val bottomSheetData: GenericBottomSheetData?
    val nitroOverlayLD: LiveData<NitroOverlayData?>
    /**
     * In DetailedScratchCardViewModelV2 it is posted true from the error overlay's callback.
     */
    val errorDismissedLD: MutableLiveData<Boolean>
    /**
     * First holds the snippet and second the success action, both taken from the same card data.
     */
    val snippetActionLD: MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>
}
