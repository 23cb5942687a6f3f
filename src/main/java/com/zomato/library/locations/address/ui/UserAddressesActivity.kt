package com.zomato.library.locations.address.ui

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.application.zomato.district.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.useraddress.UserAddressService
import com.zomato.library.locations.useraddress.UserAddressesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The saved-addresses screen, with only the member its retry listener uses; nothing opens it yet.
class UserAddressesActivity : ComponentActivity() {

    var addresses: List<UserAddress>? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_addresses)
    }

    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    // Fetches the user's addresses; the progress view goes when they arrive, the empty view shows
    // when there are none or the call fails.
    fun loadAddresses() {
        RetrofitHelper.getRetrofit("Locations").newBuilder().callbackExecutor(ContextCompat.getMainExecutor(this)).build()
            .create(UserAddressService::class.java).getUserAddresses().enqueue(object : Callback<UserAddressesResponse> {
                override fun onResponse(call: Call<UserAddressesResponse>, response: Response<UserAddressesResponse>) =
                    show(response.body()?.user?.addresses)

                override fun onFailure(call: Call<UserAddressesResponse>, t: Throwable) = show(null)
            })
    }

    private fun show(list: List<UserAddress>?) {
        addresses = list
        findViewById<View>(R.id.progress_container).visibility = View.GONE
        findViewById<View>(R.id.orders_no_data_container).visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
