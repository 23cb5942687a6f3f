/*
 * Checks that TextFieldSnippetType3View shows its custom end icon only after typing has paused for
 * SCAN_DELAY_MS. Clearing the field through ClickHandler empties the text and keeps the icon
 * hidden, even after another delay.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.application.edition.login.ui.fragment.ClickHandler
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TextFieldSnippetType3ViewTest {

    @Test
    fun typingShowsTheClearIconOnceTypingPausesAndClearingHidesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val field = TextFieldSnippetType3View(activity)
        field.editText.setText("table for 4")
        // Straight after setText the icon stays off, because the delayed work on the main looper
        // has not run yet.
        assertEquals(TextInputLayout.END_ICON_NONE, field.textInputLayout.endIconMode)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TextFieldSnippetType3View.SCAN_DELAY_MS))
        assertEquals(TextInputLayout.END_ICON_CUSTOM, field.textInputLayout.endIconMode)

        ClickHandler(field, 9).onClick(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", field.editText.text.toString())
        assertEquals(TextInputLayout.END_ICON_NONE, field.textInputLayout.endIconMode)
        // Idling for the delay again shows that no pending show from the earlier text brings the
        // icon back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TextFieldSnippetType3View.SCAN_DELAY_MS))
        assertEquals(TextInputLayout.END_ICON_NONE, field.textInputLayout.endIconMode)
    }
}
