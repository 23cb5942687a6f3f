/*
 * Serializable holder of a location tab's optional profile image.
 */
package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class LocationTabData(val profileImage: ImageData? = null) : Serializable
