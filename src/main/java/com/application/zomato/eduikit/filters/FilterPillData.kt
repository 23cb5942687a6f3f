/*
 * A Serializable class with no members.
 */
package com.application.zomato.eduikit.filters

import java.io.Serializable

class FilterPillData : Serializable
