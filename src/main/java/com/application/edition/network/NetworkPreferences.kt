/*
 * Two injectable factories that both delegate to RetrofitHelper.createService. They differ only in
 * the tag they pass, "EditionProto" or "Edition".
 */
package com.application.edition.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import javax.inject.Inject

class ProtoNetworkPreferencesImpl @Inject constructor() {

    val tag: String = "EditionProto"

    fun <S> createService(serviceClass: Class<S>): S = RetrofitHelper.createService(serviceClass, tag)
}

class GsonNetworkPreferencesImpl @Inject constructor() {

    val tag: String = "Edition"

    fun <S> createService(serviceClass: Class<S>): S = RetrofitHelper.createService(serviceClass, tag)
}
