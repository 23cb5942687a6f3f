/*
 * Serializable class declaring no properties, so its instances carry no state.
 */
package com.application.zomato.eduikit.checkbox.type1

import java.io.Serializable

class CheckBoxDataType1 : Serializable
