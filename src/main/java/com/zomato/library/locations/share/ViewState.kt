/*
 * States of the shared-address field load, set by its view model.
 */
package com.zomato.library.locations.share

enum class ViewState { LOADING, SUCCESS, FAIL }
