/*
 * Serializable switch state that defaults to off and enabled.
 */
package com.application.zomato.eduikit.base.atoms

import java.io.Serializable

data class EdSwitchData(val on: Boolean = false, val isEnabled: Boolean = true) : Serializable
