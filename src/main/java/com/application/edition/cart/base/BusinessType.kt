/*
 * GENERIC's name is the default businessType that GenericCartViewmodel sends with each repository
 * call.
 */
package com.application.edition.cart.base

enum class BusinessType {
    GENERIC,
    DINING_PAY
}
