/*
 * A Serializable class with no members.
 */
package com.application.zomato.eduikit.filters.type2

import java.io.Serializable

class EdDropdownData : Serializable
