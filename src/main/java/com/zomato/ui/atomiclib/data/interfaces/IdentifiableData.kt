/*
 * Anything with an optional string id that is read-only through the interface.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface IdentifiableData {
    val id: String?
}
