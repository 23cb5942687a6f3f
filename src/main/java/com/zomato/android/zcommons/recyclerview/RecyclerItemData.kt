/*
 * Marker type with no members, implemented by list item classes such as NitroOverlayItem.
 */
package com.zomato.android.zcommons.recyclerview

interface RecyclerItemData
