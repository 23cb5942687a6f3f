/*
 * Another name for HorizontalListHolder; both refer to one interface.
 */
package com.zomato.ui.atomiclib.utils.rv.data

typealias HorizontalListItemsProvider = HorizontalListHolder
