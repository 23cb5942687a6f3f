/*
 * Serializable class with no properties, so every instance carries no state.
 */
package com.application.zomato.eduikit.accordiansnippet.type1

import java.io.Serializable

class EdAccordionSnippetDataType1 : Serializable
