/*
 * Runs one of three posted tasks chosen by [a], casting [b] and [c] to the types that task
 * expects, so a mismatched pairing fails with ClassCastException only when run executes. Every
 * code other than 0 and 1 takes the last branch, which completes a task source from the result of
 * a call.
 */
package androidx.media3.exoplayer.audio

import androidx.fragment.app.Fragment
import com.application.edition.commons.generic_form.GenericFormListingFragment
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.quavaren.snippetregistrykt.protos.PageLoadAction
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Runnable that carries one of several posted tasks; [a] selects the task,
 * [b] and [c] hold the objects it works on.
 */
class o(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val dispatcher = b as t.a_2
                dispatcher.b.Q(c as String)
            }
            1 -> {
                val fragment = b as GenericFormListingFragment
                val action = c as PageLoadAction
                // Work happens only if the fragment is added and its activity is neither finishing
                // nor destroyed; otherwise the action is dropped without any callback.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    // Only dispatch while the hosting activity is still alive
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val actionHandler = fragment.createActionHandler()
                        val clickAction = action.click_action
                        // A missing click_action is passed on to the handler as null rather than
                        // skipped.
                        actionHandler.handleClickAction(
                            if (clickAction != null) ActionItemMapper.fromClickAction(clickAction) else null
                        )
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val source = b as TaskCompletionSource<Any?>
                val task = c as com.google.firebase.firestore.util.a_2
                // A normal return completes the source with a null result; any Exception is set on
                // the source and then rethrown wrapped, so it also reaches the thread running this
                // runnable.
                try {
                    task.call()
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                    throw RuntimeException(e)
                }
            }
        }
    }
}
