/*
 * A Serializable class with no fields, so its instances carry no data.
 */
package com.zomato.ui.lib.data.map

import java.io.Serializable

class MapData : Serializable
