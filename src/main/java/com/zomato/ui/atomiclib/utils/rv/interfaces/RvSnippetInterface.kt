package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A snippet that tells its own height, for lists that size themselves to their items. */
interface RvSnippetInterface {
    fun getSnippetHeight(): Int?
}
