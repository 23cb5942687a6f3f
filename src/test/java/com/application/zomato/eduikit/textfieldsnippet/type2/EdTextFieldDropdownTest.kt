/*
 * Checks the dropdown mode of EdTextFieldSnippetType2. Once dropdown data is bound, a tap on the
 * edit text opens a popup with one row per item inside a ScrollView. Tapping a row writes that
 * item's text into the field and closes the popup.
 */
package com.application.zomato.eduikit.textfieldsnippet.type2

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EdTextFieldDropdownTest {

    @Test
    fun aTapOpensTheDropdownAndAPickedItemFillsTheField() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the snippet is constructed, so the snippet is created under it.
        activity.setTheme(R.style.AppTheme)
        val snippet = EdTextFieldSnippetType2(activity, null)
        activity.setContentView(snippet)
        val items = listOf("Male", "Female").map {
            EdTextFieldSnippetDataType2.DropdownItemData(it, ZTextData.create(22, TextData(it)))
        }
        snippet.setData(
            EdTextFieldSnippetDataType2(
                textFieldData = EdTextFieldSnippetDataType2.TextFieldData(EdTextFieldSnippetDataType2.DropdownData(items))
            )
        )
        snippet.editText.performClick()
        val popup = snippet.popup!!
        assertTrue(popup.isShowing)
        // The popup content is expected to be a ScrollView wrapping a LinearLayout with one child
        // per dropdown item.
        val rows = (popup.contentView as ScrollView).getChildAt(0) as LinearLayout
        assertEquals(2, rows.childCount)
        // Row 1 is "Female", the second item in the list.
        rows.getChildAt(1).performClick()
        assertEquals("Female", snippet.editText.text.toString())
        assertFalse(popup.isShowing)
    }
}
