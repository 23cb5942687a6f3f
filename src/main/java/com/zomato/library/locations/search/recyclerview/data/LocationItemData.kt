/*
 * Serializable class with no fields, so its instances carry no data.
 */
package com.zomato.library.locations.search.recyclerview.data

import java.io.Serializable

class LocationItemData : Serializable
