/*
 * An empty Serializable payload; it has no fields.
 */
package com.zomato.android.zcommons.anim

import java.io.Serializable

class DineActionProgressData : Serializable
