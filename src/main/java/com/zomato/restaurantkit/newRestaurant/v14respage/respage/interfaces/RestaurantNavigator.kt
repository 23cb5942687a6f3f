/*
 * Empty navigation interface; it declares no members.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

interface RestaurantNavigator
