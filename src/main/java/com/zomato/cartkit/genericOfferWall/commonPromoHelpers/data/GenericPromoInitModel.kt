/*
 * The promo flow's starting data, Serializable so it can travel between screens.
 */
package com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data

import java.io.Serializable

class GenericPromoInitModel : Serializable
