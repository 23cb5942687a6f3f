/*
 * Runnable that runs one of two jobs, chosen by a. When a is 0 it syncs the remote configuration
 * of the RemoteConfigurationManager held in b and reports the outcome to the
 * ConfigurationSyncCallback held in c. It first loads the stored configuration, and deletes it if
 * its JSON does not parse. Then, while holding the manager's lock, it checks throttling, makes
 * sure a local configuration instance id is saved, fetches with the stored entity tag and saves
 * what comes back. Outcomes are reported through onThrottle, onFailure, onConfigurationModified or
 * onConfigurationUnmodified. Any other a passes b and c, cast to String, to h_2.a_2.c with an
 * empty FloatArray.
 */
package com.amazonaws.mobileconnectors.remoteconfiguration

import android.text.TextUtils
import com.amazonaws.mobileconnectors.remoteconfiguration.exceptions.ConfigurationNotFoundException
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.ConfigurationImpl
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.gear.LocalConfigInstanceIdGenerationHelper
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.model.RemoteConfiguration
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.model.RemoteConfigurationImpl
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.net.RequestThrottledException
import com.facebook.appevents.suggestedevents.h_2
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.UUID

/**
 * Each value of a expects b and c of matching types, because run casts them; a mismatched pair
 * fails with ClassCastException inside run.
 */
class a_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any) : Runnable {
    override fun run() {
        if (this.a == 0) {
            val configurationManager = this.b as RemoteConfigurationManager
            val callback = this.c as ConfigurationSyncCallback
            var remoteConfiguration: RemoteConfiguration? = null
            val configurationDB = configurationManager.b
            // When configurationManager.b is null, nothing is read, so remoteConfiguration stays
            // null and the fetch is sent with a null entity tag.
            if (configurationDB != null) {
                try {
                    remoteConfiguration = configurationDB.readRemoteConfiguration(configurationManager.a)
                    // The parsed JSONObject is discarded; parsing only checks the stored text, so
                    // invalid JSON ends up in the JSONException branch.
                    remoteConfiguration?.let { JSONObject(it.configuration.asJsonString) }
                } catch (ex1: ConfigurationNotFoundException) {
                    // Ignore.
                    remoteConfiguration = null
                } catch (ex2: JSONException) {
                    // If stored configuration is not valid JSON, act as if there was no
                    // stored config and delete it.
                    configurationManager.b.deleteConfiguration()
                    remoteConfiguration = null
                }

            }
            // Everything from the throttle check to saving runs under the manager's monitor, so a
            // second sync job on the same manager waits until this one finishes.
            synchronized(configurationManager) {
                // Working on a copy keeps the value sent to fetch and the value hashed after
                // success the same, even if the original changes meanwhile.
                val currentAttributesMap = configurationManager.d.clone()
                // A sync that is not allowed right now still goes ahead when cause equals 10 and
                // the attributes hash differs from f. For example, with cause 10 and f matching
                // the current hash, the job stops with onThrottle.
                if (!configurationManager.g.isSyncAllowedRightNow &&
                        !(configurationManager.g.cause == 10 &&
                                configurationManager.f != currentAttributesMap.hashCode())) {
                    callback.onThrottle(configurationManager.g.timeToNextSyncInMS)
                    return
                }
                val currentETag: String?
                if (remoteConfiguration != null) {
                    currentETag = remoteConfiguration.entityTag
                } else {
                    currentETag = null
                }
                // read the id of this app instance's local configuration;
                // if there is none yet, generate and save one
                var configurationInstance = configurationManager.e.getString("localConfigurationInstanceId", null)
                // TextUtils.isEmpty is true for both null and a zero-length string, so either one
                // leads to a new id being generated and stored.
                if (TextUtils.isEmpty(configurationInstance)) {
                    // generate id and save
                    configurationInstance = LocalConfigInstanceIdGenerationHelper.generateLocalConfigInstanceId(UUID.randomUUID().toString())
                    val editor = configurationManager.e.edit()
                    editor.putString("localConfigurationInstanceId", configurationInstance)
                    editor.apply()
                }
                val response: RemoteConfiguration
                // RequestThrottledException is matched before the general Exception clause, so a
                // throttled request reports onThrottle instead of onFailure.
                try {
                    response = configurationManager.c.fetch(configurationManager.a, currentAttributesMap, currentETag, configurationInstance)
                } catch (e: RequestThrottledException) {
                    // The wait is updated before it is read, so the callback receives the value
                    // set after this throttle.
                    configurationManager.g.updateSyncTimeAfterThrottle(0)
                    callback.onThrottle(configurationManager.g.timeToNextSyncInMS)
                    return
                } catch (e: Exception) {
                    configurationManager.g.updateSyncTimeAfterFailure()
                    callback.onFailure(e)
                    return
                }

                // The hash is recorded only after a successful fetch, so later checks of cause 10
                // compare against the attributes of the last success.
                configurationManager.f = currentAttributesMap.hashCode()
                configurationManager.g.updateSyncTimeAfterSuccess()
                if (response.isUpdate) {
                    configurationManager.b.saveConfiguration(response)
                    callback.onConfigurationModified(response.configuration)
                } else {
                    // An unmodified response rebuilds the stored configuration from its own JSON,
                    // id, origin and entity tag, with the current time as its Date and the last
                    // flag false, then saves it.
                    val updatedRemoteConfiguration =
                            RemoteConfigurationImpl(ConfigurationImpl(remoteConfiguration!!.configuration.asJsonString, Date()),
                                    remoteConfiguration.appConfigurationId,
                                    remoteConfiguration.origin,
                                    remoteConfiguration.entityTag,
                                    false)
                    configurationManager.b.saveConfiguration(updatedRemoteConfiguration)
                    callback.onConfigurationUnmodified(updatedRemoteConfiguration.configuration)
                }
            }
        } else {
            // Processes the queried event and button text with an empty feature array
            h_2.a_2.c(this.b as String, this.c as String, FloatArray(0))
        }
    }
}
