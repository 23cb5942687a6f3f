/*
 * Serializable class with no fields, so instances carry no data.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

class RestaurantOpenGalleryData : Serializable
