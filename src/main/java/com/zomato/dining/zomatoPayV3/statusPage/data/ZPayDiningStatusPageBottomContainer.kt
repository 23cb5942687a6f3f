/*
 * Serializable holder for the status page's optional bottom button.
 */
package com.zomato.dining.zomatoPayV3.statusPage.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class ZPayDiningStatusPageBottomContainer(val button: ButtonData? = null) : Serializable
