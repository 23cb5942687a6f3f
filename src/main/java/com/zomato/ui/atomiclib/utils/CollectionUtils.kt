/*
 * Makes the commons CollectionUtils usable under this package's name.
 */
package com.zomato.ui.atomiclib.utils

typealias CollectionUtils = com.zomato.commons.helpers.CollectionUtils
