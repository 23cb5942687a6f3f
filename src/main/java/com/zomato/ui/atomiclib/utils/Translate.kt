package com.zomato.ui.atomiclib.utils

/** Text from the server is already in the user's language; it is shown as it comes. */
fun String.translate(): String = this
