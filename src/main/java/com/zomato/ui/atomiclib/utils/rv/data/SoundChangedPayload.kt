/*
 * A value type holding one muted flag; instances with equal flags compare equal.
 */
package com.zomato.ui.atomiclib.utils.rv.data

data class SoundChangedPayload(val isMuted: Boolean)
