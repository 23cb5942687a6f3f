/*
 * Four integer spacings, one for each side, which implementers supply.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface SpacingConfiguration {
    val leftSpacing: Int
    val rightSpacing: Int
    val topSpacing: Int
    val bottomSpacing: Int
}
