package com.zomato.android.zcommons.aerobar

/**
 * The aerobar items on show, newest last; an item replaces the one with its id.
 */
class AeroBarHUDManager private constructor() {

    private val shown = ArrayList<AeroBarData>()

    val items: List<AeroBarData>
        get() = shown.toList()

    fun showAeroBarHUDItem(data: AeroBarData) {
        shown.removeAll { it.id != null && it.id == data.id }
        shown.add(data)
    }

    companion object {
        @JvmField
        val instance = AeroBarHUDManager()
    }
}
