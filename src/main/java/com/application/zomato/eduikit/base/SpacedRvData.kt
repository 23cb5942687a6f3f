/*
 * Items carrying mutable, nullable outer and inner item spacing.
 */
package com.application.zomato.eduikit.base

import com.zomato.ui.atomiclib.snippets.ItemSpacing

interface SpacedRvData {
    var outerSpacing: ItemSpacing?
    var innerSpacing: ItemSpacing?
}
