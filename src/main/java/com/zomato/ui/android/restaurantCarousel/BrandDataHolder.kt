/*
 * An empty serializable brand data holder.
 */
package com.zomato.ui.android.restaurantCarousel

import java.io.Serializable

class BrandDataHolder : Serializable
