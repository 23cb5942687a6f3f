package com.application.zomato.gooutandroid.home

/** Bus key of a request to open search from home; the event's data is the OpenSearchData. */
object HomeSearchEvent
