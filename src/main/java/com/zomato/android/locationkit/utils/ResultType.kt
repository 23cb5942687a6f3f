/*
 * An enum with two result kinds, INTERNAL and EXTERNAL.
 */
package com.zomato.android.locationkit.utils

enum class ResultType {
    INTERNAL,
    EXTERNAL
}
