/*
 * Wraps one curated snippet, or null, for the cart's bottom container.
 */
package com.application.edition.cart.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CartBottomContainerData(val containerData: UniversalRvData?)
