package androidx.camera.camera2.internal

import androidx.camera.core.impl.CameraCaptureCallback
import com.application.zomato.district.R
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.Date

/** Runs one of several posted callbacks, selected by [kind]. */
public class CallbackDispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val result = argument as e_2
                (target as CameraCaptureCallback).b(result)
            }
            1 -> {
                val tree = target as String
                val indexer = argument as ViewIndexer
                // When CrashShieldHandler.b reports true for ViewIndexer, nothing is hashed or
                // sent.
                if (CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                    return
                }
                try {
                    val treeBytes = tree.toByteArray(Charsets.UTF_8)
                    // Equal tree strings give equal MD5 checksums of their UTF-8 bytes, which is
                    // what the comparison below relies on.
                    // t is Utility's private hashWithAlgorithm, reached by reflection.
                    val appChecksum = Utility::class.java.getDeclaredMethod("hashWithAlgorithm", String::class.java, ByteArray::class.java)
                        .apply { isAccessible = true }.invoke(Utility, "MD5", treeBytes) as String?
                    val token = AccessToken.getCurrentAccessToken()
                    // Only send the tree when it differs from the last one sent.
                    // d is the indexer's private previousDigest, reached by reflection.
                    val previousDigest = ViewIndexer::class.java.getDeclaredField("previousDigest").apply { isAccessible = true }.get(indexer)
                    if (appChecksum == null || appChecksum != previousDigest) {
                        val appVersion = FacebookSdk.getApplicationId()
                        indexer.processRequest(ViewIndexer.buildAppIndexingRequest(tree, token, appVersion, "app_indexing"), appChecksum)
                    }
                } catch (throwable: Throwable) {
                    CrashShieldHandler.handleThrowable(throwable, ViewIndexer::class.java)
                }
            }
            else -> {
                // target is Material's package-private DateFormatTextWatcher: a, c and a() are its
                // textInputLayout, dateFormat and onInvalidDate, and UtcDates.h its getTodayCalendar,
                // reached by reflection.
                val watcher = target!!
                val watcherClass = Class.forName("com.google.android.material.datepicker.DateFormatTextWatcher")
                fun field(name: String) = watcherClass.getDeclaredField(name).apply { isAccessible = true }.get(watcher)
                val textInputLayout = field("textInputLayout") as com.google.android.material.textfield.TextInputLayout
                val context = textInputLayout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                val useLine = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    (argument as String).replace(' ', '\u00a0')
                )
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                val today = Class.forName("com.google.android.material.datepicker.UtcDates").getDeclaredMethod("getTodayCalendar")
                    .apply { isAccessible = true }.invoke(null) as java.util.Calendar
                val date = Date(today.timeInMillis)
                // The error has three lines: the invalid-format message, the expected pattern, and
                // a date formatted with watcher.c as an example.
                textInputLayout.setError(
                    invalidFormat + "\n" + useLine + "\n" +
                        String.format(exampleFormat, (field("dateFormat") as java.text.DateFormat).format(date).replace(' ', '\u00a0'))
                )
                watcherClass.getDeclaredMethod("onInvalidDate").apply { isAccessible = true }.invoke(watcher)
            }
        }
    }
}
