/*
 * Groups independent callbacks and static helpers: a mapper that pulls FAQ entries out of a
 * successful resource, a feature callback that schedules metadata indexing on the SDK executor, a
 * failure listener that turns off a wallet preference, and helpers for flag sums, colors and text.
 */
package androidx.media3.exoplayer.analytics

import android.content.Context
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.cast.J3
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import kotlin.jvm.internal.Intrinsics

class FaqMapper :
  androidx.media3.common.util.ListenerSet.Event<Any?>,
  com.google.android.gms.tasks.OnFailureListener,
  FeatureManager.Callback,
  androidx.arch.core.util.Function<Any?, Any?> {

  companion object {
    @JvmStatic
    fun sumFlags(flag1: Int, flag2: Int, flag3: Int, flag4: Int): Int {
      // Only flag1 is passed through J3.a before the plain sum, which wraps on overflow.
      return J3.a(flag1) + flag2 + flag3 + flag4
    }

    @JvmStatic
    fun resolveColor(
      context: Context?,
      checkedContext: Context?,
      parameterName: String?,
      colorContext: Context?,
      colorData: ColorData?,
    ): Int? {
      // Throws when context is null and then when checkedContext is null, naming parameterName in
      // the error; neither is used for the lookup, which takes colorContext.
      Intrinsics.checkNotNull(context)
      Intrinsics.checkNotNullParameter(checkedContext, parameterName)
      return ActivityResolver.getColor(colorContext, colorData)
    }

    @JvmStatic
    fun appendTextAndColor(
      builder: StringBuilder,
      textData: TextData?,
      separator: String?,
      colorData: ColorData?,
      suffix: String?,
    ) {
      // Appends in a fixed order of text, separator, color and suffix, with nulls appended as the
      // text null.
      builder.append(textData)
      builder.append(separator)
      builder.append(colorData)
      builder.append(suffix)
    }
  }

  override fun apply(input: Any?): Any? {
    input as Resource<*>
    // Non-success statuses, null data or a null faq list all give null; input that is not a
    // Resource throws ClassCastException.
    return if (input.status == Resource.Status.SUCCESS) (input.data as GenericFaqResponse?)?.faqs else null
  }

  override fun onCompleted(enabled: Boolean) {
    // Runs only when enabled and the crashshield check on MetadataIndexer returns false.
    if (enabled &&
      !com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.aam.MetadataIndexer::class.java)
    ) {
      try {
        try {
          // The work runs on the SDK's executor, not on the caller's thread.
          com.facebook.FacebookSdk.getExecutor().execute(com.facebook.appevents.aam.a_2())
        } catch (e: Exception) {
          // Scheduling failures are ignored.
        }
      } catch (th: Throwable) {
        // Any throwable that escapes is handed to the crashshield handler with the MetadataIndexer class
        // instead of propagating.
        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.aam.MetadataIndexer::class.java, th)
      }
    }
  }

  /**
   * Only reads the listener's class, so a listener of another type throws ClassCastException and
   * nothing else happens.
   */
  override fun invoke(listener: Any) {
    (listener as b_2).javaClass
  }

  override fun onFailure(e: Exception) {
    // Every task failure, whatever the exception, sets the wallet flag to false, and the exception
    // is not logged.
    BasePreferencesManager.putBoolean("should_show_google_wallet", false)
  }
}
