/*
 * Holds the overlay listener passed in at construction.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewRenderer

import com.zomato.android.zcommons.overlay.BaseNitroOverlay

class OverlayVR(val callback: BaseNitroOverlay.OverlayListener)
