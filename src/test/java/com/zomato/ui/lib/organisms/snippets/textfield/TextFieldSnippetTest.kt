/*
 * Checks the character counter that TextFieldSnippet shows while wired through
 * ActionDialogListener. Right after typing it shows a value past the maximum, and after
 * counterResetDelay on the main looper it shows the text's real length.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.app.Activity
import android.os.Looper
import com.zomato.library.mediakit.reviews.writereview.ActionDialogListener
import com.zomato.ui.lib.data.textfield.TextFieldData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TextFieldSnippetTest {
    @Test
    fun typingFlashesTheCounterPastTheMaximumThenShowsTheTextsLength() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val snippet = TextFieldSnippet(activity)
        activity.setContentView(snippet)
        snippet.listener = ActionDialogListener(snippet, TextFieldData(maxTextLength = 5))

        snippet.editText.setText("abc")
        // Three characters against a maximum of 5 first read 6/5, one over the limit, before the
        // reset runs.
        assertEquals("6/5", snippet.counterView?.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(snippet.counterResetDelay))
        assertEquals("3/5", snippet.counterView?.text.toString())
    }
}
