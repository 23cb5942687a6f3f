/*
 * Declares a listener interface with no members; implementing it adds no methods.
 */
package com.zomato.library.locations.address.v2.views

interface LocationViewListener
