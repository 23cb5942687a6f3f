/*
 * Selectable list item that can also be flagged inactive.
 */
package com.zomato.ui.atomiclib.utils

interface InactivatableRvData : SelectableRvData {
    val isInactive: Boolean?
}
