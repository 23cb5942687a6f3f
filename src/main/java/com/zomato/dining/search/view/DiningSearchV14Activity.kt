/*
 * Activity holding an atomic flag, false at start, for whether the aero bar is visible.
 */
package com.zomato.dining.search.view

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import java.util.concurrent.atomic.AtomicBoolean

class DiningSearchV14Activity : BaseAppCompactActivity() {

    val aeroBarVisible = AtomicBoolean(false)
}
