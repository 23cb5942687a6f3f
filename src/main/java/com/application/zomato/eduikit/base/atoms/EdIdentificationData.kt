/*
 * Serializable holder of one optional string id; equality compares the id.
 */
package com.application.zomato.eduikit.base.atoms

import java.io.Serializable

data class EdIdentificationData(val id: String? = null) : Serializable
