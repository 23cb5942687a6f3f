/*
 * Static route to services under the "EditionProto" tag, using getService rather than
 * createService.
 */
package com.application.edition.network

import com.zomato.commons.network.retrofit.RetrofitHelper

object ServiceFactory {

    @JvmStatic
    fun <S> createService(serviceClass: Class<S>): S = RetrofitHelper.getService(serviceClass, "EditionProto")
}
