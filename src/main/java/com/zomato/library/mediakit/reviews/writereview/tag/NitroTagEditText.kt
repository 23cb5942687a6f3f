package com.zomato.library.mediakit.reviews.writereview.tag

import android.content.Context
import android.content.res.ColorStateList
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The review's comment box: its underline takes one colour while focused and another otherwise,
 * and it reports the query typed after a tag start and the length of its text.
 */
class NitroTagEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface OnQueryChangeListener {
        fun onQueryChanged(query: String?)
    }

    interface OnCharacterCountChangeListener {
        fun onCharacterCountChanged(count: Int)
    }

    /** Where the tag being typed starts in the text; -1 when no tag is being typed. */
    var queryStartIndex = -1

    /** The tags written in the text, by their span and the tagged id. */
    val tagMap = HashMap<StyleSpan, Int>()

    private var underlineColorInFocus = 0
    private var underlineColorNormal = 0
    private var queryChangeListener: OnQueryChangeListener? = null
    private var characterCountChangeListener: OnCharacterCountChangeListener? = null

    init {
        setOnFocusChangeListener { _, _ -> applyUnderlineColor() }
    }

    fun setUnderlineColorInFocus(color: Int) {
        underlineColorInFocus = color
        applyUnderlineColor()
    }

    fun setUnderlineColorNormal(color: Int) {
        underlineColorNormal = color
        applyUnderlineColor()
    }

    fun setOnQueryChangeListener(listener: OnQueryChangeListener?) {
        queryChangeListener = listener
    }

    fun setOnCharacterCountChangeListener(listener: OnCharacterCountChangeListener?) {
        characterCountChangeListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        characterCountChangeListener?.onCharacterCountChanged(text?.length ?: 0)
        if (queryStartIndex >= 0 && text != null && queryStartIndex <= text.length) {
            queryChangeListener?.onQueryChanged(text.substring(queryStartIndex))
        }
    }

    private fun applyUnderlineColor() {
        backgroundTintList = ColorStateList.valueOf(if (hasFocus()) underlineColorInFocus else underlineColorNormal)
    }
}
