/*
 * Puts a ZButton and a centred ProgressBar in one frame so the button can show a spinner in place
 * of its label. The label is remembered in buttonText whenever data or text is set, which lets
 * setLoading blank it while loading and put it back afterwards. All the setLoading,
 * setLoaderState, showLoader, toggleLoader and updateLoadingState variants forward to
 * setLoading(text, loading), and click listeners go to the inner button.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ColorPalette

open class ZButtonWithLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val button: ZButton = ZButton(context)
    val loader: ProgressBar = ProgressBar(context)
    private var buttonText: CharSequence? = null

    var isLoading: Boolean = false
        private set

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The spinner is 24 dp square, e.g. 72 px at density 3.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(loader, LayoutParams(size, size, Gravity.CENTER))
        loader.visibility = GONE
        // Reads android:text from XML. This runs after both children are added because setText
        // writes to the button.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        attributes.getText(0)?.let { setText(it) }
        attributes.recycle()
    }

    var progressBartColor: Int = 0
        set(value) {
            field = value
            loader.indeterminateTintList = ColorStateList.valueOf(value)
        }

    fun setProgressBartColor(color: ColorData?) {
        // A colour that ColorPalette cannot resolve leaves the current tint.
        ColorPalette.fromData(color)?.let { progressBartColor = it }
    }

    fun setLoaderButtonData(data: ButtonData?) {
        button.setButtonData(data)
        // The frame hides along with the button when the data has no text.
        visibility = button.visibility
        buttonText = button.text
    }

    fun setButtonData(data: ButtonData?) = setLoaderButtonData(data)

    fun setLoading(text: CharSequence?, loading: Boolean) {
        val wasLoading = isLoading
        isLoading = loading
        loader.visibility = if (loading) VISIBLE else GONE
        if (loading) {
            // While already loading, the button shows an empty label, so the saved text is kept
            // instead of being replaced by it. E.g. with label "Pay", calling setLoading(true)
            // twice and then setLoading(false) restores "Pay".
            buttonText = text ?: if (wasLoading) buttonText else button.text
            button.text = ""
        } else {
            button.text = text ?: buttonText
        }
        // Only clicks are blocked while loading; the enabled state is left alone.
        button.isClickable = !loading
    }

    fun setLoading(loading: Boolean) = setLoading(null, loading)

    fun setLoadingState(text: CharSequence?, loading: Boolean) = setLoading(text, loading)

    fun setLoaderState(text: CharSequence?, loading: Boolean) = setLoading(text, loading)

    fun updateLoadingState(text: CharSequence?, loading: Boolean) = setLoading(text, loading)

    fun showLoader(loading: Boolean) = setLoading(loading)

    fun setLoaderVisible(loading: Boolean) = setLoading(loading)

    fun showLoader(text: CharSequence?, loading: Boolean) = setLoading(text, loading)
    fun toggleLoader(text: CharSequence?, loading: Boolean) = setLoading(text, loading)

    fun setText(text: CharSequence?) {
        buttonText = text
        button.text = text
    }

    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
        button.isEnabled = enabled
    }

    /**
     * Listeners go to the inner button, so the frame itself never holds one.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }
}
