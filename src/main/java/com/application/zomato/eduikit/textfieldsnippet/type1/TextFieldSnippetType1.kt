/*
 * Holds one mutable JVM static integer flag that starts at zero.
 */
package com.application.zomato.eduikit.textfieldsnippet.type1

class TextFieldSnippetType1 {
    companion object {
        @JvmField
        var defaultFlag: Int = 0
    }
}
