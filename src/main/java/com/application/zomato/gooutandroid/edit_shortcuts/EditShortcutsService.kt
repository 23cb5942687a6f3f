/*
 * A GET call for the shortcuts page: its header, every shortcut and each one's selected flag.
 */
package com.application.zomato.gooutandroid.edit_shortcuts

import com.quavaren.snippetregistrykt.protos.EditShortcutsResponse
import retrofit2.Response
import retrofit2.http.GET

interface EditShortcutsService {
    @GET("gw/consumer/shortcuts")
    suspend fun getShortcuts(): Response<EditShortcutsResponse>
}
