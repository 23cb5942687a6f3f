/*
 * Serializable class declaring no properties, so instances hold no state.
 */
package com.application.zomato.eduikit.aerobar.type1

import java.io.Serializable

class DTAerobarType1Data : Serializable
