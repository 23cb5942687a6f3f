/*
 * Holds small helpers. apply turns a constructor's parameter types into a fixed-size list, so
 * adding or removing items throws.
 */
package com.application.edition.cart.base

import com.google.common.base.Function
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.GradientColorData
import java.lang.reflect.Constructor
import java.util.Arrays

class CartPreferenceUtils : Function<Constructor<*>, List<Class<*>>> {
    override fun apply(input: Constructor<*>): List<Class<*>> {
        return Arrays.asList(*input.getParameterTypes())
    }

    companion object {
        @JvmStatic
        fun getPreferenceLength(prefrences: String, key: String, expression: String): Int {
            val value = BasePreferencesManager.getString(prefrences, key)
                ?: throw NullPointerException("$expression must not be null")
            return value.length
        }

        @JvmStatic
        fun appendGradientData(stringBuilder: StringBuilder, data: GradientColorData?, separater: String): String {
            stringBuilder.append(data)
            stringBuilder.append(separater)
            return stringBuilder.toString()
        }
    }
}
