/*
 * Opens the booking flow by putting EdTrBookingFragment, built from the intent's init_model, over
 * the whole content area.
 */
package com.zomato.dining.trBookingFlowV2.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalmevel.dining.tableBooking.EdTrBookingFragment
import com.zomato.dining.trBookingFlowV2.TrBookingInitModel

open class TrBookingActivity : AppCompatActivity() {

    enum class TrBookingPageType(val pageType: String) {
        TABLE_RESERVATION("table_reservation"),
        EXPERIENCE_BOOKING("experience_booking")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            // A missing or mistyped extra falls back to an empty map with no source or header.
            val initModel = intent.getSerializableExtra("init_model") as? TrBookingInitModel ?: TrBookingInitModel(HashMap())
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, EdTrBookingFragment.newInstance(initModel), "EdTrBookingFragment")
                .commit()
        }
    }
}
