/*
 * A serializable class with no members of its own.
 */
package com.zomato.library.locations.search.api

import java.io.Serializable

class TopSearchSnippetV2 : Serializable
