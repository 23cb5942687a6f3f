/*
 * Lets the AppBarLayout be dragged in every case, whatever its state.
 */
package com.application.edition.crystal.ui

import com.google.android.material.appbar.AppBarLayout

internal class CrystalDragCallback(private val fragment: CrystalFragment) : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return true
    }
}
