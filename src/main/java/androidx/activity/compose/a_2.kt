/*
 * Adapts one activity-result callback to two receivers chosen by kind: kind 0 forwards the raw
 * result to a function held in a Compose State, and any other kind handles it as an ActivityResult
 * for a NewTicketActivity.
 */
package androidx.activity.compose

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import com.zomato.chatsdk.activities.NewTicketActivity

class a_2(val owner: Any?, val kind: Int)
    : ActivityResultCallback<Any?> {

    // kind selects which result handler this callback stands for.
    override fun onActivityResult(o: Any?) {
        when (kind) {
            // The State is read on each result, so whichever function it holds at that moment
            // receives the result.
            0 -> (owner as State<Function1<Any?, Unit>>).value.invoke(o)

            else -> {
                val result = o as ActivityResult
                val activity = owner as NewTicketActivity
                activity.mediaHelper.handleActivityResult(activity, result)
            }
        }
    }
}
