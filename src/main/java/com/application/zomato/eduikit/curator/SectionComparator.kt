/*
 * Orders items by the index of the first section whose id equals the item's identification id.
 */
package com.application.zomato.eduikit.curator

import com.quavaren.snippetregistrykt.protos.Section
import com.zomato.ui.atomiclib.data.IdentificationDataHolder

class SectionComparator<T>(val sections: List<Section>) : Comparator<T> {
    override fun compare(i: T?, o: T?): Int {
        var o1pos = -1
        var o2pos = -1
        if (i is IdentificationDataHolder) {
            // Unmatched ids and items that are not holders keep -1, so they sort before every
            // matched item.
            o1pos = sections.indexOfFirst { it.id == i.identificationData?.id }
        }

        if (o is IdentificationDataHolder) {
            o2pos = sections.indexOfFirst { it.id == o.identificationData?.id }
        }
        return compareValues(o1pos, o2pos)
    }

}
