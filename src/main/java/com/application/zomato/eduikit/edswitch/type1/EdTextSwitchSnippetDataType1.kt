/*
 * A Serializable class with no members.
 */
package com.application.zomato.eduikit.edswitch.type1

import java.io.Serializable

class EdTextSwitchSnippetDataType1 : Serializable
