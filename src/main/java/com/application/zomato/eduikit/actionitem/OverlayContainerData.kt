/*
 * Serializable class with no properties; instances differ only by identity.
 */
package com.application.zomato.eduikit.actionitem

import java.io.Serializable

class OverlayContainerData : Serializable
