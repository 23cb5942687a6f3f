package com.zomato.library.locations.address.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.district.R
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.search.model.LocationSearchModel
import com.zomato.library.locations.useraddress.UserAddressService

class AddressActivity : AppCompatActivity() {

    lateinit var progressView: ProgressBar
    lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.location_saved_addresses)
        progressView = ProgressBar(this)
        listView = ListView(this)
        val emptyView = TextView(this).apply { setText(R.string.location_no_saved_addresses) }
        listView.emptyView = emptyView
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(progressView)
            addView(emptyView)
            addView(listView)
        })
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LocationSearchModel(
                    RetrofitHelper.getRetrofit("Locations").newBuilder().callbackExecutor(ContextCompat.getMainExecutor(applicationContext))
                        .build().create(UserAddressService::class.java)
                ) as T
        })[LocationSearchModel::class.java]
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        listView.adapter = adapter
        viewModel.addressesState.observe(this) { addresses ->
            adapter.clear()
            adapter.addAll(addresses.map { listOfNotNull(it.name, it.displayAddress).joinToString("\n") })
        }
        viewModel.progressState.observe(this) {
            progressView.visibility = if (it.second == LoadState.LOADING) View.VISIBLE else View.GONE
        }
        if (savedInstanceState == null) viewModel.fetchUserAddresses()
    }
}
