/*
 * Runnable that picks one of four unrelated actions by kind and runs it on target, casting target
 * to the type that branch expects. A kind paired with the wrong kind of target throws
 * ClassCastException only when run is called, not when the object is built.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.impl.SessionConfig
import com.application.zomato.district.R
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.ViewUtils

class G(
    val target: Any?,
    val kind: Int,
) : Runnable {

    /**
     * config is ignored and kind is always 0, so running this object calls h on the builder.
     */
    constructor(builder: SessionConfig.b_2, config: SessionConfig) : this(builder, 0)

    override fun run() {
        when (kind) {
            0 -> (target as SessionConfig.b_2).h()
            1 -> (target as com.amazon.android.apay.commonlibrary.commonlib.service.a_2).b.shutdown()
            2 -> (target as HorizontalPillView).findViewById<ZTouchInterceptRecyclerView>(R.id.pillRv)?.smoothScrollToPosition(0)
            else -> {
                target as AnimatedDotDashPagerIndicator
                val defaultCornerRadius = target.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Half the height gives pill-shaped ends, e.g. height 41 gives 20f by integer
                // division; a height of 0, as before layout, becomes null, so the dimension
                // resource is used instead.
                val viewSize = (target.height / 2).toFloat().takeIf { it > 0 }
                ViewUtils.setBackgroundViewStyle(viewSize ?: defaultCornerRadius, target.bgColor, target)
            }
        }
    }
}
