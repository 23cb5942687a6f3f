/*
 * Contract for checkbox items exposing a nullable string id.
 */
package com.application.zomato.eduikit.checkbox.helpers

interface CheckBoxHelperItem {
    val id: String?
}
