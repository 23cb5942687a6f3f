package androidx.camera.camera2.internal

import androidx.camera.core.impl.CameraCaptureCallback
import com.application.zomato.district.R
import com.facebook.AccessToken
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.material.datepicker.DateFormatTextWatcher
import com.google.android.material.datepicker.UtcDates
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
                if (CrashShieldHandler.b(ViewIndexer::class.java)) {
                    return
                }
                try {
                    val treeBytes = tree.toByteArray(Charsets.UTF_8)
                    // Equal tree strings give equal MD5 checksums of their UTF-8 bytes, which is
                    // what the comparison below relies on.
                    val appChecksum = Utility.t("MD5", treeBytes)
                    val token = AccessToken.Companion.b()
                    // Only send the tree when it differs from the last one sent.
                    if (appChecksum == null || appChecksum != indexer.d) {
                        val appVersion = com.facebook.g_2.b()
                        indexer.b(ViewIndexer.Companion.a(tree, appVersion, token), appChecksum)
                    }
                } catch (throwable: Throwable) {
                    CrashShieldHandler.a(ViewIndexer::class.java, throwable)
                }
            }
            else -> {
                val watcher = target as DateFormatTextWatcher
                val textInputLayout = watcher.a
                val context = textInputLayout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                val useLine = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    (argument as String).replace(' ', '\u00a0')
                )
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                val date = Date(UtcDates.h().timeInMillis)
                // The error has three lines: the invalid-format message, the expected pattern, and
                // a date formatted with watcher.c as an example.
                textInputLayout.setError(
                    invalidFormat + "\n" + useLine + "\n" +
                        String.format(exampleFormat, watcher.c.format(date).replace(' ', '\u00a0'))
                )
                watcher.a()
            }
        }
    }
}
