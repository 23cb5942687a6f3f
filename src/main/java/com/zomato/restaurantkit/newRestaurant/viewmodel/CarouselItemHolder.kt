package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselContract

/**
 * Hands a carousel item's view the row it belongs to.
 */
class CarouselItemHolder(val contract: RestaurantCarouselContract)
