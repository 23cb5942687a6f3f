/*
 * Handles a click by kind: kind 5 starts LocationSearchActivity from the target as a
 * LocationMapFragment; other kinds do nothing.
 */
package com.application.zomato.eduikit.textfieldsnippet.type2

import android.content.Intent
import android.view.View
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity

/** kind 5: the location map's search bar opens the location search. */
class FieldClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 5 requires a LocationMapFragment target, or the cast throws.
            5 -> (target as LocationMapFragment).let { it.startActivity(Intent(it.requireContext(), LocationSearchActivity::class.java)) }
        }
    }
}
