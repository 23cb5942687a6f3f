/*
 * A Serializable class for snippet type 22 with no fields or members.
 */
package com.application.zomato.eduikit.imagetext.type22

import java.io.Serializable

class DImageTextSnippetDataType22 : Serializable
