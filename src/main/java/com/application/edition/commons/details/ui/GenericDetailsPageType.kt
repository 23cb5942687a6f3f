/*
 * Page types, each with the string the details request sends as page_type.
 */
package com.application.edition.commons.details.ui

enum class GenericDetailsPageType(val pageType: String) {
    EXPERIENCE("experience")
}
