/*
 * A Serializable class with no properties or methods of its own.
 */
package com.zomato.ui.atomiclib.data

import java.io.Serializable

class SearchBarRightContainerData : Serializable
