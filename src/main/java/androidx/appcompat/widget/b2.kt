// The app's runnable that R8 moved under this name (kind 5: once the location screen has gone back, the
// location pick's container is let go).
package androidx.appcompat.widget

import android.view.View
import com.zomato.library.locations.search.ui.LocationSearchActivity

class b2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val activity = target as LocationSearchActivity
        if (activity.isFinishing || activity.isDestroyed) return
        activity.binding.selectLocationContainer.visibility = View.GONE
    }
}
