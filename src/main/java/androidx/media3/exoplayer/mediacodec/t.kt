/*
 * Ranks codec info by name and, as a feature-manager callback, sets up crash reporting once the
 * feature state is known. When enabled, it installs a wrapping default uncaught-exception handler
 * under a shared lock. If CrashShield is on, it uploads the valid stored instrument reports as one
 * batch of Graph API posts and sets the crash-shield flags, while ThreadCheck only reads its
 * holder. The companion helpers run Kotlin null checks and return either a fresh map or a
 * lowercased string.
 */
package androidx.media3.exoplayer.mediacodec

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.squareup.wire.ProtoReader
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import org.json.JSONException
import org.json.JSONObject

class t : f_2<Any>, FeatureManager.Callback {
    companion object {
        @JvmStatic
        fun d(reader: ProtoReader?, message: String): LinkedHashMap<Any?, Any?> {
            // Throws if reader is null, with message as the error text; otherwise the map it
            // returns is always new and empty.
            Intrinsics.checkNotNullParameter(reader, message)
            return LinkedHashMap()
        }

        @JvmStatic
        fun b(locale: Locale?, nullMessage: String, value: String, targetLocale: Locale, resultMessage: String): String {
            Intrinsics.checkNotNullExpressionValue(locale, nullMessage)
            val result = value.lowercase(targetLocale)
            Intrinsics.checkNotNullExpressionValue(result, resultMessage)
            return result
        }
    }
    /**
     * Returns 1 for names starting with "OMX.google" and 0 otherwise, so "OMX.google.aac.decoder"
     * gives 1 and "c2.android.aac.decoder" gives 0.
     */
    override fun a(info: Any): Int = if ((info as MediaCodecInfo).name.startsWith("OMX.google")) 1 else 0
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            synchronized(com.facebook.internal.instrument.crashreport.c_2.b) {
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                    com.facebook.internal.instrument.crashreport.c_2.a_2.a()
                }
                // The new handler is stored in c_2.c, so a later call sees it set and does not
                // wrap the previous default handler a second time.
                if (com.facebook.internal.instrument.crashreport.c_2.c == null) {
                    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                    val handler = com.facebook.internal.instrument.crashreport.c_2(defaultHandler, null)
                    com.facebook.internal.instrument.crashreport.c_2.c = handler
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                com.facebook.internal.instrument.b_2.a = true
                if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted) {
                    val root = InstrumentUtility.getInstrumentReportDir()
                    // A missing report directory gives an empty array, so no requests are built.
                    val files: Array<File> = root?.listFiles(com.facebook.internal.instrument.e_2()) ?: arrayOf()
                    val results = ArrayList<GraphRequest>()
                    for (file in files) {
                        val reportData = InstrumentData.Builder.load(file)
                        if (reportData.isValid) {
                            val jsonParameters = JSONObject()
                            // A JSONException while filling one report's parameters skips only
                            // that report; the others are still sent.
                            try {
                                jsonParameters.put("crash_shield", reportData.toString())
                                // The path is the application id followed by "/instruments", for
                                // example "123/instruments" for id "123".
                                val path = "%s/instruments".format(FacebookSdk.getApplicationId())
                                val callback = com.facebook.internal.instrument.a_2(reportData)
                                results.add(GraphRequest.Companion.newPostRequest(null, path, jsonParameters, callback))
                            } catch (e: JSONException) {
                            }
                        }
                    }
                    // Requests go out only when at least one report was valid, all in one batch
                    // run asynchronously on the SDK executor.
                    if (results.isNotEmpty()) {
                        val batch = GraphRequestBatch(results)
                        Validate.notEmptyAndContainsNoNulls(batch, "requests")
                        GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor())
                    }
                }
                com.facebook.internal.instrument.crashshield.a_2.b = true
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                com.facebook.internal.instrument.threadcheck.a_2.a
            }
        }
    }
}
