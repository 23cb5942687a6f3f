package com.zomato.android.locationkit.ui

import com.google.android.gms.maps.SupportMapFragment

/** The location kit's map fragment; its view holds the CustomMapView (R.id.mapview) that draws the map. */
open class CustomMapFragment : SupportMapFragment()
