/*
 * A MapView subclass that adds nothing; @JvmOverloads supplies the constructors that layout
 * inflation needs.
 */
package com.zomato.android.locationkit.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.MapView

open class CustomMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs)
