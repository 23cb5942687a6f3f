/*
 * Callbacks a tag row uses to apply or report a tag, which may be null.
 */
package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.library.locations.address.v2.models.AddressTag

interface LocationTagsInteraction {
    fun applyTag(tag: AddressTag?)
    fun onTagSelected(tag: AddressTag?)
}
