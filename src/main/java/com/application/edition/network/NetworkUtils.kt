package com.application.edition.network

import com.application.zomato.district.R
import com.application.zomato.gooutandroid.DistrictApp
import com.google.gson.Gson
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.AdapterFactoryTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response

fun <S> createService(serviceClass: Class<S>): S {
    return RetrofitHelper.getService(serviceClass, "EditionProto")
}

fun getEditionGson(): Gson = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "Edition")

/**
 * Success needs both a non-null body and a successful raw response. Anything else, including a null body, becomes
 * an error with null data and the something_went_wrong message.
 */
fun <T> Response<T>.toResource(): Resource<T> {
    val body = this.body()
    return body?.let {
        if (raw().isSuccessful)
            Resource.success(it)
        else
            null
    } ?: Resource.error(null, ResourceUtils.getString(R.string.something_went_wrong))
}

fun putUUIDinPrefs(context: DistrictApp) {
    // The write is launched and not awaited, so the UUID may not be stored yet when this returns.
    GlobalScope.launch(Dispatchers.IO) {
        putUuidInPrefsBlock(context)
    }
}
