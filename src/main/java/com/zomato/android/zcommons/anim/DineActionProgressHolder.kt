package com.zomato.android.zcommons.anim

/** Draws the progress of a dining action as its data changes. */
interface DineActionProgressHolder {
    fun update(data: DineActionProgressData)
}
