/*
 * A memberless class; the search model's import-address event carries it.
 */
package com.zomato.library.locations.search.model

class ImportAddressActivityEvent
