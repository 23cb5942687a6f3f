/*
 * Another name here for the data-interfaces SelectableData type.
 */
package com.zomato.ui.atomiclib.utils

typealias SelectionStateData = com.zomato.ui.atomiclib.data.interfaces.SelectableData
