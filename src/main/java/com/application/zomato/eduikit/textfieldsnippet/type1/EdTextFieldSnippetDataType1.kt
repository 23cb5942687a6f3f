/*
 * Declares an empty serializable class with no fields or behaviour.
 */
package com.application.zomato.eduikit.textfieldsnippet.type1

import java.io.Serializable

class EdTextFieldSnippetDataType1 : Serializable
