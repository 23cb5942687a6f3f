/*
 * A carousel callback interface with no methods.
 */
package com.zomato.ui.android.restaurantCarousel

interface RestaurantCarouselCallback
