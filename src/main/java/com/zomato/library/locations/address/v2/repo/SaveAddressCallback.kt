/*
 * Handles the network reply for a save request by storing the returned upload URL on the
 * repository and reporting any failure as a message on its error LiveData.
 */
package com.zomato.library.locations.address.v2.repo

import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import retrofit2.Call
import retrofit2.Response

class SaveAddressCallback(val repo: SaveAddressRepo) : APICallback<SaveAudioInstructionResponse.Container>() {
    override fun onFailure(call: Call<SaveAudioInstructionResponse.Container>, t: Throwable) {
        val message = t.message
        // postValue allows this to run off the main thread; a throwable without a message posts
        // nothing.
        if (message != null) {
            repo.errorMessageLiveData.postValue(message)
        }
    }

    override fun onResponse(
        call: Call<SaveAudioInstructionResponse.Container>,
        response: Response<SaveAudioInstructionResponse.Container>?,
    ) {
        val result = response?.body()?.response?.let { instructionResponse ->
            repo.uploadUrl = instructionResponse.uploadUrl
            instructionResponse.displayUrl
            // Ending with Unit keeps result non-null whenever a nested response was present, so
            // only a missing body or response triggers the generic failure below.
            Unit
        }
        if (result == null) {
            onFailure(call, Throwable(ResourceUtils.getString(R.string.something_went_wrong_generic)))
        }
    }
}
