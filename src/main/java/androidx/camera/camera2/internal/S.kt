/*
 * Holds a listener event that only checks its argument's type, plus two static helpers: one turns
 * an exception's text into an error ApiResponse, and the other copies a stored preference string
 * into a parameter map.
 */
package androidx.camera.camera2.internal

import androidx.media3.common.util.ListenerSet
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.commons.helpers.BasePreferencesManager

class S : ListenerSet.Event<Any> {

    override fun invoke(obj: Any) {
        // Nothing is called on the listener; a wrong type throws ClassCastException.
        obj as androidx.media3.exoplayer.analytics.b_2
    }

    companion object {

        @JvmStatic
        fun errorResponse(e: Exception, errorResponseFactory: ApiResponse.Companion): ApiResponse {
                return errorResponseFactory.createErrorResponse(e.toString())
        }

        @JvmStatic
        fun putPreference(
            prefsName: String,
            key: String,
            nullCheckLabel: String,
            params: HashMap<String, String?>,
            consumerKey: String
        ) {
            val value = BasePreferencesManager.getString(prefsName, key)
            // A missing preference throws NullPointerException with nullCheckLabel in the message
            // and leaves params unchanged.
            if (value == null) {
                throw NullPointerException("$nullCheckLabel must not be null")
            }
            // Replaces any value already stored under consumerKey.
            params[consumerKey] = value
        }
    }
}
