/*
 * An image's width and height as plain, required integers.
 */
package com.zomato.ui.atomiclib.data

import java.io.Serializable

data class SimpleImageDimension(val width: Int, val height: Int) : Serializable
