/*
 * Base for address view models that are also tag-interaction handlers.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.ViewModel

abstract class AddressViewModel : ViewModel(), LocationTagsInteraction
