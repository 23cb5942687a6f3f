/*
 * Two-value state: EXPANDED or COLLAPSED.
 */
package com.zomato.dining.zGalleryV2.data

enum class State {
    EXPANDED,
    COLLAPSED
}
