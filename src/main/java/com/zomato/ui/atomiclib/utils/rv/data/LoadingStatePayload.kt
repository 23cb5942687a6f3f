/*
 * A value type holding one loading flag; instances with equal flags compare equal.
 */
package com.zomato.ui.atomiclib.utils.rv.data

data class LoadingStatePayload(val isLoading: Boolean)
