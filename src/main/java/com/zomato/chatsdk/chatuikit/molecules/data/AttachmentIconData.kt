/*
 * Serializable chat attachment icon, described only by its optional type string.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import java.io.Serializable

class AttachmentIconData(val iconType: String? = null) : Serializable
