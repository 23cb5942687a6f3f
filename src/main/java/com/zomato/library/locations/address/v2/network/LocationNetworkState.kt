/*
 * An empty class with no state or behaviour of its own.
 */
package com.zomato.library.locations.address.v2.network

class LocationNetworkState
