package com.zomato.library.locations.address.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.district.R
import com.zomato.library.locations.search.ui.LocationSearchFragment

class AddressActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.location_saved_addresses)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, LocationSearchFragment()).commitNow()
        }
    }
}
