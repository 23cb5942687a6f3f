/*
 * Serializable marker type for the parameter objects that bridges take.
 */
package com.quavaren.webkit.bridges

import java.io.Serializable

interface WebBridgeParams : Serializable
