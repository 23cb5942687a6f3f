/*
 * A single constant, APP, for which BaseGsonParser builds a null-serializing Gson.
 */
package com.zomato.commons.network.utils

enum class AdapterFactoryTypes {
    APP
}
