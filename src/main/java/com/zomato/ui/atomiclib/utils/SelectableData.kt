/*
 * Exposes the data-interfaces SelectableData under this package's name.
 */
package com.zomato.ui.atomiclib.utils

typealias SelectableData = com.zomato.ui.atomiclib.data.interfaces.SelectableData
