package com.zomato.cartkit.genericOfferWall.commonPromoHelpers.helper

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A cart's promo flow: the promo it was started with, and what the promo page hands back (the
 * selected promo, a snippet to show, a toast, an action to run, and whether it is loading).
 */
class CommonPromoHelper {

    val snippetLD = MutableLiveData<SnippetResponseData?>()
    val toastEvent = SingleLiveEvent<String>()
    val actionEvent = SingleLiveEvent<ActionItemData>()
    val promoDataLD = MutableLiveData<CommonSelectedPromoModel?>()
    val loaderLD = MutableLiveData<Boolean>()
    var initModel: GenericPromoInitModel? = null

    /** A promo page that closed with RESULT_OK hands back the selected promo under "promo_data". */
    fun handleActivityResult(result: ActivityResultData) {
        if (result.resultCode != Activity.RESULT_OK) return
        (result.data?.getSerializableExtra("promo_data") as? CommonSelectedPromoModel)?.let { promoDataLD.value = it }
    }
}
