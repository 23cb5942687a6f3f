/*
 * Anything that exposes an optional payload of any type.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface PayloadHolder {
    val payload: Any?
}
