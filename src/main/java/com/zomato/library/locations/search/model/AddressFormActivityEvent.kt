/*
 * Carries an event's optional request code and address id, either of which may be null.
 */
package com.zomato.library.locations.search.model

data class AddressFormActivityEvent(val requestCode: Int?, val addressId: Int?)
