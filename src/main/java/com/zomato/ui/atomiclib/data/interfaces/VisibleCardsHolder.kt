/*
 * Anything with a nullable, writable Float count of visible cards.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface VisibleCardsHolder {
    var visibleCards: Float?
}
