/*
 * Holds the injected SearchApi and an insertion-ordered cache keyed by Any.
 */
package com.application.zomato.gooutandroid.home.search

import java.util.LinkedHashMap
import javax.inject.Inject

class SearchRepository
@Inject
constructor(val service: SearchApi) {

    val cache = LinkedHashMap<Any, Any?>()

}
