/*
 * Anything whose nullable selected flag can be read and set.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SelectableData {
    var isSelected: Boolean?
}
