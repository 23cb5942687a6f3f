/*
 * Declares an empty serializable marker class with no fields or behaviour.
 */
package com.application.zomato.eduikit.pillsnippet.type2

import java.io.Serializable

class PillSnippetDataType2 : Serializable
