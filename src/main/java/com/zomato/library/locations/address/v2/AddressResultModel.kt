/*
 * A serializable result model with no fields of its own.
 */
package com.zomato.library.locations.address.v2

import java.io.Serializable

class AddressResultModel : Serializable
