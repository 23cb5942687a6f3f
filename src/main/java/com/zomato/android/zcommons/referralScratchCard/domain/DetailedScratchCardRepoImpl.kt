/*
 * Holds the latest scratch-card fetch result in a LiveData and runs each fetch on the IO
 * dispatcher, handing itself to fetchLoyaltyRewardInBackground as repo.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.referralScratchCard.ScratchCardService
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetailedScratchCardRepoImpl(val service: ScratchCardService) : DetailedScratchCardRepo {
    companion object {}

    /**
     * Starts with no value; DetailedScratchCardViewModelV2 binds to it twice, once per container
     * mediator.
     */
    override val resultLD =
        MutableLiveData<Resource<DetailedScratchCardData?>>()

    /**
     * Suspends the caller until the background call returns; nothing is returned from here.
     */
    override suspend fun fetchLoyaltyReward(id: Int, src: String?) {
            withContext(Dispatchers.IO) {
                fetchLoyaltyRewardInBackground(src, repo = this@DetailedScratchCardRepoImpl, id)
            }
    }
}
