/*
 * Suspend page fetch from a post body, returning Retrofit's raw Response for the caller to check.
 */
package com.zomato.dining.resPageV2

import java.util.HashMap
import retrofit2.Response

interface ResPageRepository {
    suspend fun fetchResPage(postBody: HashMap<String, String>): Response<ResPageV2Response>
}
