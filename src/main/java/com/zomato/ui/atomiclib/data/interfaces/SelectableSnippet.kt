/*
 * Same shape as SelectableData: one nullable, writable isSelected.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SelectableSnippet {
    var isSelected: Boolean?
}
