/*
 * A Retrofit endpoint that GETs the app config and returns the raw Response, so the repository can
 * check whether a body is present.
 */
package com.application.zomato.gooutandroid.appstart

import com.quavaren.snippetregistrykt.protos.AppConfigResponse

import retrofit2.Response
import retrofit2.http.GET

interface AppStartService {

    @GET("gw/consumer/app-config")
    suspend fun fetchAppConfig(): Response<AppConfigResponse>
}
