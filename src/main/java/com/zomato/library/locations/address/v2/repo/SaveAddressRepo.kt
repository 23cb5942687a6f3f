/*
 * Posts an address id as a form field to the audio-instruction endpoint. The response goes to
 * SaveAddressCallback, which receives this repo and so can reach its error, load-state and
 * upload-url holders.
 */
package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.LoadState
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class SaveAddressRepo(private val service: Service) {

    interface Service {
        @FormUrlEncoded
        @POST("gw/user/address/audio_instruction")
        fun saveAudioInstruction(@Field("address_id") addressId: Int): Call<SaveAudioInstructionResponse.Container>
    }

    val errorMessageLiveData = MutableLiveData<String>()
    val loadStateLiveData = MutableLiveData<LoadState>()
    var uploadUrl: String? = null

    fun saveAudioInstruction(addressId: Int) {
        // The call runs asynchronously, and nothing is set on the LiveData here before it is
        // enqueued.
        service.saveAudioInstruction(addressId).enqueue(SaveAddressCallback(this))
    }
}
