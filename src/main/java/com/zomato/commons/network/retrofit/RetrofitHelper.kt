/*
 * Builds and caches one Retrofit per tag and base URL, each with its own OkHttp client that has
 * 30-second connect and read timeouts. The base URL comes from a system property, else a stored
 * preference, and always ends in '/'. The client's first interceptor adds the communicator's
 * headers and API version and reports each call to it.
 */
package com.zomato.commons.network.retrofit

import com.zomato.commons.common.NetworkCommunicator
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.wire.WireConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitHelper {

    const val BASE_URL_SETTING = "district.base_url"

    private const val PROTO_TAG_SUFFIX = "Proto"

    private val retrofits = HashMap<String, Retrofit>()

    @JvmStatic
    var communicator: NetworkCommunicator? = null
        set(value) {
            // Clearing the cache makes later getRetrofit calls build clients that carry the new
            // communicator's per-tag interceptor; services created earlier keep their old clients.
            field = value
            synchronized(retrofits) { retrofits.clear() }
            value?.onClientInitialized()
        }

    @JvmStatic
    fun getBaseUrl(): String {
        // runCatching covers preferences that cannot be read, such as before ResourceUtils.init,
        // so both sources missing end in the IllegalStateException below.
        val url = System.getProperty(BASE_URL_SETTING)?.takeIf { it.isNotBlank() }
            ?: runCatching { BasePreferencesManager.getString(BASE_URL_SETTING, null) }.getOrNull()?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("No server set: give the base URL in the system property or preference $BASE_URL_SETTING")
        // Retrofit requires a base URL that ends in '/', so a value ending in "api" becomes
        // "api/".
        return if (url.endsWith("/")) url else "$url/"
    }

    @JvmStatic
    fun <S> createService(serviceClass: Class<S>, tag: String): S = getRetrofit(tag).create(serviceClass)

    @JvmStatic
    fun <S> getService(serviceClass: Class<S>, tag: String): S = createService(serviceClass, tag)

    @JvmStatic
    fun getRetrofit(tag: String): Retrofit {
        val baseUrl = getBaseUrl()
        return synchronized(retrofits) {
            // The key includes the base URL, so changing the setting builds a new instance instead
            // of reusing one that points at the old server.
            retrofits.getOrPut("$tag|$baseUrl") { buildRetrofit(tag, baseUrl) }
        }
    }

    private fun buildRetrofit(tag: String, baseUrl: String): Retrofit {
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(buildClient(tag))
        // Wire goes first because the Gson converter accepts any type; tags ending in Proto get
        // both converters.
        if (tag.endsWith(PROTO_TAG_SUFFIX)) builder.addConverterFactory(WireConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(AdapterFactoryTypes.APP, tag)))
        return builder.build()
    }

    private fun buildClient(tag: String): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        builder.addInterceptor { chain ->
            val current = communicator
            val request = chain.request().newBuilder().apply {
                current?.getHeaders()?.forEach { (name, value) -> header(name, value) }
                // header replaces a header of the same name, so this version value wins over any
                // X-API-Version in getHeaders.
                current?.let { header("X-API-Version", it.getApiVersion().toString()) }
            }.build()
            current?.onRequest(request)
            current?.onUrlRequested(request.url)
            val start = System.currentTimeMillis()
            try {
                val response = chain.proceed(request)
                // Timing and onResponse run only when proceed returns; an exception is reported to
                // onError and then rethrown to the caller.
                current?.onRequestTime(System.currentTimeMillis() - start, request.url.toString())
                current?.onResponse(request, response)
                response
            } catch (e: Exception) {
                current?.onError(e)
                throw e
            }
        }
        // This interceptor is added after the header interceptor, so it sees the request with the
        // headers already set.
        communicator?.getInterceptor(tag)?.let { builder.addInterceptor(it) }
        return builder.build()
    }
}
