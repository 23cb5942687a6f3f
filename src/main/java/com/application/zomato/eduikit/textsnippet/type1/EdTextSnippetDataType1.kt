/*
 * Declares an empty serializable class with no fields or behaviour.
 */
package com.application.zomato.eduikit.textsnippet.type1

import java.io.Serializable

class EdTextSnippetDataType1 : Serializable
