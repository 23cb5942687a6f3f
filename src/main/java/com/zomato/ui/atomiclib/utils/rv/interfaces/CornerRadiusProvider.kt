/*
 * Lets an item give top and bottom corner radii, either of which may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface CornerRadiusProvider {
    val topRadius: Float?
    val bottomRadius: Float?
}
