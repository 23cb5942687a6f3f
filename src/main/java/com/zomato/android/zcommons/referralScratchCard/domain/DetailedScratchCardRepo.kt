/*
 * Contract for fetching a loyalty reward and publishing its state through resultLD, plus a
 * top-level suspend helper that runs the fetch for the impl.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.Resource

interface DetailedScratchCardRepo {
    val resultLD: MutableLiveData<Resource<DetailedScratchCardData?>>

    suspend fun fetchLoyaltyReward(id: Int, src: String?)
}

/**
 * Posts loading, then posts the service reply as success, or on any exception an error carrying
 * its message. postValue works from any thread, and when two posts arrive before the main thread
 * dispatches, observers see only the later one.
 */
suspend fun fetchLoyaltyRewardInBackground(src: String?, repo: DetailedScratchCardRepoImpl, id: Int) {
    repo.resultLD.postValue(Resource.loading())
    val result = try {
        Resource.success(repo.service.fetchLoyaltyReward(id, src))
    } catch (e: Exception) {
        Resource.error<DetailedScratchCardData?>(e.message)
    }
    repo.resultLD.postValue(result)
}
