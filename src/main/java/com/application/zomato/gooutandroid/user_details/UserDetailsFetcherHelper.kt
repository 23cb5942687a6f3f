/*
 * Fetches user details on a background coroutine. On success, it stores the user data as JSON
 * under "user_details" and pushes name, phone and email to CleverTap. getSavedUserData reads that
 * stored JSON back, so it reflects the last successful fetch.
 */
package com.application.zomato.gooutandroid.user_details

import com.application.edition.commons.crashlogger.CrashLogger
import com.application.zomato.gooutandroid.init.clevertap.CleverTapManager
import com.quavaren.snippetregistrykt.protos.UserData
import com.google.gson.Gson
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserDetailsFetcherHelper @Inject constructor(val repository: UserDetailsRepository) {

    /**
     * Work starts on Dispatchers.Default; the repository switches to IO itself for the network
     * call.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    fun fetchAndSaveUserDetails() {
        scope.launch(CrashLogger) {
            val response = repository.getUserDetails()

            // Any status other than SUCCESS leaves the saved data and CleverTap profile unchanged.
            when(response.status) {
                Resource.Status.SUCCESS -> {
                    setUserData(response.data?.user_data)
                }
                else -> {}
            }
        }
    }

    private fun setUserData(userData: UserData?) {
        // A null userData is still written, as the JSON text null, which replaces earlier saved
        // data.
        BasePreferencesManager.putString("user_details", Gson().toJson(userData))
        val profileInfo = LinkedHashMap<String, Any>()
        // Missing fields become empty strings, so all three keys are always in the map.
        profileInfo["Name"] = userData?.name ?: ""
        profileInfo["Phone"] = userData?.phone_number ?: ""
        profileInfo["Email"] = userData?.email_id ?: ""
        CleverTapManager.cleverTapApi?.pushProfile(profileInfo)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        fun getSavedUserData(): UserData? {
            val userDetailsString = BasePreferencesManager.getString("user_details", "")
            return try {
                // Reading uses the host's Gson rather than the new Gson used for writing. A null
                // host gives null, and any parse exception is swallowed into null.
                AtomicInitHolder.atomicHost?.getGson()?.fromJson(userDetailsString, UserData::class.java)
            } catch (e: Exception) {
                null
            }
        }

        @EntryPoint
        @InstallIn(SingletonComponent::class)
        interface DependenciesEntryPoint {
            fun get(): UserDetailsFetcherHelper
        }
    }
}
