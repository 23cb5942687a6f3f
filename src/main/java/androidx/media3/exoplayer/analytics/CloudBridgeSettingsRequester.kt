/*
 * On a positive feature check, fetches cloud-bridge settings with an asynchronous GET on the app's
 * graph path, logging the request, or any JSON failure, under the app-events behavior; the
 * response goes to the callback object built in the try block. Also supplies a static
 * text-building helper and a listener event that only reads the listener's class.
 */
package androidx.media3.exoplayer.analytics

import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import com.zomato.ui.atomiclib.data.text.TextData
import org.json.JSONException

class CloudBridgeSettingsRequester :
  androidx.media3.common.util.ListenerSet.Event<Any?>,
  FeatureManager.Callback {

  companion object {
    @JvmStatic
    fun buildText(builder: StringBuilder, textData: TextData?, suffix: String?): String {
      // The builder is changed in place and its whole content is returned, not just the appended
      // part; null text or suffix append as the text null.
      builder.append(textData)
      builder.append(suffix)
      return builder.toString()
    }
  }

  override fun onCompleted(enabled: Boolean) {
    if (enabled) {
      // The tag is read before the try so both the request log and the failure log can use it; a
      // value that is not a String fails the cast.
      val tag = com.facebook.appevents.cloudbridge.b_2.b
      try {
        val callback = com.facebook.appevents.cloudbridge.a_2()
        val graphRequest =
            GraphRequest(
                null,
                com.facebook.FacebookSdk.getApplicationId() + "/cloudbridge_settings",
                null,
                HttpMethod.GET,
                callback,
            )
        com.facebook.internal.Logger.Companion.log(
            LoggingBehavior.APP_EVENTS,
            tag as String,
            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
            graphRequest,
        )
        // Returns without waiting for the response, which reaches the callback later.
        graphRequest.executeAsync()
      } catch (e: JSONException) {
        com.facebook.internal.Logger.Companion.log(
            LoggingBehavior.APP_EVENTS,
            tag as String,
            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
            e.stackTraceToString(),
        )
      }
    }
  }

  override fun invoke(listener: Any) {
    (listener as AnalyticsListener).javaClass
  }
}
