/*
 * Turns repository results into screen state for the detailed scratch card. Two mediators each
 * bind to repo.resultLD: loading and error statuses post an overlay, and success runs
 * updateCardData, which stores the card, hides the overlay and posts each screen part to its own
 * LiveData. fetchLoyaltyReward starts the repository fetch in viewModelScope, so results reach the
 * screen only through these streams. Every update uses postValue, so it may run off the main
 * thread, and only the last value posted before delivery is seen.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.compose.foundation.text.y
import androidx.compose.runtime.p0
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.district.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.utils.NitroOverlayUtils
import com.zomato.android.zcommons.utils.ViewUtils2
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.lifecycle.LiveDataBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class DetailedScratchCardViewModelV2(private val repo: DetailedScratchCardRepo) : BaseCommonsKitViewModel(), DetailedScratchCardViewModelContract {

    override val bottomContainerLD: MediatorLiveData<DetailedScratchCardData.BottomContainerData> = MediatorLiveData()
    override val topContainerLD: MediatorLiveData<DetailedScratchCardData.TopContainerData> = MediatorLiveData()
    override val snippetListLD = MutableLiveData<List<UniversalRvData>>()
    override val pageHeaderLD = MutableLiveData<ScratchCardPageHeaderData?>()

    /**
     * These are plain fields, not observable; updateCardData assigns them in the same call that
     * posts the streams, and posted values are delivered later on the main thread, so observers of
     * those streams already see them set.
     */
    override var cardData: DetailedScratchCardData? = null
    override var scratchThreshold: Int? = null
    override var bgImage: ImageData? = null

    override val shouldHideCrossLD = MutableLiveData<Boolean>()
    private val bottomButtonLiveData: MutableLiveData<ButtonData?> = MutableLiveData()
    override val titleLD = MutableLiveData<TextData?>()
    override val bgAnimationLD = MutableLiveData<ImageData?>()
    override val bottomButtonLD: MutableLiveData<ButtonData?>
        get() = bottomButtonLiveData
    /**
     * Read through cardData on each access, so it stays null until a card has been applied.
     */
    override val bottomSheetData: GenericBottomSheetData?
        get() = cardData?.bottomSheetData

    override val errorDismissedLD = MutableLiveData<Boolean>()
    override val nitroOverlayLD = MutableLiveData<NitroOverlayData?>()
    override val snippetActionLD = MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>()

    /**
     * Both bindings watch the same repo.resultLD, so one result can run updateCardData once per
     * binding; it only overwrites state, so a repeat leaves the same screen. Their loading and
     * error overlays are built differently, and whichever is posted last is the one shown.
     */
    init {
        LiveDataBinder.observe(
            bottomContainerLD,
            repo.resultLD,
            LifecycleObserver {
                when (it.status) {
                    Resource.Status.SUCCESS -> { updateCardData(it.data) }

                    Resource.Status.LOADING -> { nitroOverlayLD.postValue(ViewUtils2.getLoadingOverlayData()) }

                    Resource.Status.ERROR -> {
                        nitroOverlayLD.postValue(
                            ViewUtils2.getErrorOverlayData {
                                // Runs when the error overlay calls back, letting the screen react
                                // to the error being dismissed.
                                errorDismissedLD.postValue(true)
                            }
                        )
                    }
                    else -> {}
                }

            }
        )

        LiveDataBinder.observe(
            topContainerLD,
            repo.resultLD,
            LifecycleObserver {
                when (it.status) {
                    Resource.Status.LOADING -> nitroOverlayLD.postValue(NitroOverlayUtils.getLoadingOverlay(true))

                    Resource.Status.SUCCESS -> {
                        updateCardData(it.data)
                    }

                    Resource.Status.ERROR -> nitroOverlayLD.postValue(
                        NitroOverlayUtils.getErrorOverlay {
                            errorDismissedLD.postValue(true)
                        }
                    )
                    else -> {}
                }
            }
        )
    }

    override fun updateCardData(cardData: DetailedScratchCardData?) {
        this.cardData = cardData
        // Hides any loading or error overlay, even when cardData is null.
        nitroOverlayLD.postValue(ViewUtils2.getHiddenOverlayData())
        bottomContainerLD.postValue(cardData?.bottomContainerData)
        topContainerLD.postValue(cardData?.topContainerData)
        snippetActionLD.postValue(Pair(cardData?.snippetData, cardData?.successActionData ))
        bgImage = cardData?.bgImage
        scratchThreshold = cardData?.scratchThreshold
        shouldHideCrossLD.postValue(cardData?.shouldHideCross)
        pageHeaderLD.postValue(cardData?.pageHeaderData)

        // Posts null when y.a is null; otherwise posts the list from p0.a, whose second argument
        // prefers bottomSnippetList and falls back to the bottom sheet's items.
        snippetListLD.postValue(
            (y.a?.let { host ->
                p0.a(
                    host,
                    when {
                        cardData?.bottomSnippetList != null -> cardData?.bottomSnippetList!!
                        else -> cardData?.bottomSheetData?.items
                    },
                    null,
                    510
                )
            })?.apply {
                // Mutates the built items in place before they are posted, replacing the layout
                // config of two snippet types with fixed spacing values; every other type passes
                // through unchanged.
                forEach {
                    when (it) {
                        is TextSnippetType3Data -> {
                            it.verticalSubtitleContainerLayoutConfigData = LayoutConfigData(
                                0, 0, 0, 0, R.dimen.sushi_spacing_micro
                            )
                        }
                        is V2ImageTextSnippetDataType14 -> {
                            it.layoutConfig = LayoutConfigData(
                                0, 0, 0, 0, 0,
                                R.dimen.sushi_spacing_micro,
                                R.dimen.sushi_spacing_base,
                                R.dimen.sushi_spacing_base
                            )
                        }
                    }
                }
            }
        )
        // Title and bottom button come from the bottom sheet data, not from the card's top level.
        titleLD.postValue(cardData?.bottomSheetData?.header?.title)
        bottomButtonLiveData.postValue(cardData?.bottomSheetData?.bottomButton)
        bgAnimationLD.postValue(cardData?.cardBgAnimation)
    }

    override fun fetchLoyaltyReward(id: Int, src: String?) {
        // The launch is cancelled when the view model is cleared; the handler takes the place of
        // any default one because it is registered under CoroutineExceptionHandler's key.
        viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
            repo.fetchLoyaltyReward(id, src)
        }
    }

    /**
     * Logs every uncaught failure from the fetch except cancellations, which occur whenever the
     * scope ends.
     */
    class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException)
                AtomicInitHolder.logException(exception)
        }
    }

    /**
     * Ignores modelClass and always builds DetailedScratchCardViewModelV2, so callers must request
     * this class or a type it implements.
     */
    class Factory(private val repo: DetailedScratchCardRepo) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DetailedScratchCardViewModelV2(repo) as T
        }
    }
}
