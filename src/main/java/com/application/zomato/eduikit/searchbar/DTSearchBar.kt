/*
 * Builds a rounded search field on top of an inflated layout that holds an edit text, a leading
 * icon, a clear icon and a flipper of rotating placeholder texts, and passes typing and
 * leading-icon taps to a SearchBarListener. Colours start from resource defaults, may be replaced
 * by XML attributes, and are then applied to the views in initView. Focus changes drive the stroke
 * colour, the leading icon and whether placeholders rotate; updateStrokeBackground calls
 * updateLeadingIcon so the two always change together. setSearchBarData rebuilds the placeholder
 * children and picks either rotating placeholders or a static hint. Events reach a listener only
 * after setDtSearchBarListener has been called.
 */
package com.application.zomato.eduikit.searchbar

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ViewFlipper
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.district.R
import com.application.zomato.eduikit.StyleableAttrs
import com.application.zomato.eduikit.databinding.SearchBarBinding
import com.application.zomato.eduikit.utils.EdViewUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ActivityResolver

class DTSearchBar : FrameLayout {
    companion object {
        /**
         * Passed as both defStyleAttr and defStyleRes by the shorter constructors; 0 tells Android
         * to look up no default style.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Calls go through safe calls, so text and icon events raised before a listener is set are
     * dropped.
     */
    internal var listener: SearchBarListener? = null
    /**
     * Stays null until setSearchBarData receives non-null data; updateLeadingIcon treats null like
     * shouldShowBack = true.
     */
    internal var searchBarData: DTSearchBarData? = null

    /**
     * Property initializers run before the constructor body calls initView, so these defaults hold
     * when attrs is null and are overwritten when attrs is present.
     */
    private var backgroundColor: Int = resources.getColor(R.color.sushi_white_8)
    private var hintColor: Int = resources.getColor(R.color.sushi_grey_400)

    private var textColor: Int = resources.getColor(R.color.sushi_grey_050)

    private var focusedStrokeColor: Int = resources.getColor(R.color.color_white_alpha_fifty)
    private var strokeColor: Int = resources.getColor(R.color.white_alpha_10)

    /**
     * Assigned once in initView; every later access uses safe calls.
     */
    var binding: SearchBarBinding? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // The other three constructors delegate here, so every construction path inflates and
        // styles the view exactly once.
        initView(attrs)
    }

    constructor(context: Context) : this(context, null, DEFAULT_VALUE, DEFAULT_VALUE)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        DEFAULT_VALUE,
        DEFAULT_VALUE
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        DEFAULT_VALUE
    )

    fun clearText() {
        binding?.editText?.text?.clear()
    }

    fun setInputFocus(shouldHaveFocus: Boolean) {
        if (shouldHaveFocus) {
            // Focusability is restored first because setOnClickListenerWithEditDisabled may have
            // turned it off, and requestFocus fails on a non-focusable view.
            binding?.editText?.isFocusable = true
            binding?.editText?.requestFocus()
        } else binding?.editText?.clearFocus()
    }

    fun setHintAnimationEnabled(enabled: Boolean) = setPlaceholderFlipping(enabled)

    fun setPlaceholderFlipping(toFlip: Boolean) {
        if (toFlip) binding?.textSwitcher?.startFlipping() else binding?.textSwitcher?.stopFlipping()
    }

    private fun initView(attrs: AttributeSet?) {
        // The layout is inflated without attaching and then added, so the returned root is the
        // ConstraintLayout that the binding is built from.
        val view = LayoutInflater.from(context).inflate(R.layout.dt_search_bar, this, false)
        addView(view)
        // Each lookup throws a NullPointerException naming the resource when the layout lacks that
        // id, so a broken layout fails at construction.
        val editText = ViewBindings.findChildViewById<View>(view, R.id.edit_text) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edit_text))
        val leftIcon = ViewBindings.findChildViewById<View>(view, R.id.left_icon) as StaticIconView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.left_icon))
        val rightIcon = ViewBindings.findChildViewById<View>(view, R.id.right_icon) as StaticIconView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.right_icon))
        val textSwitcher = ViewBindings.findChildViewById<View>(view, R.id.textSwitcher) as ViewFlipper?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textSwitcher))
        binding = SearchBarBinding(view as ConstraintLayout, editText, leftIcon, rightIcon, textSwitcher)

        if (attrs != null) {
            // Indices follow the order of the styleable attribute array
            val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.searchBarAttrs)
            // Index mapping is 1 background, 0 hint, 4 text, 2 focused stroke, 3 stroke; each
            // falls back to the same default as its field.
            backgroundColor = typedArray.getColor(
                1,
                resources.getColor(R.color.sushi_white_8)
            )
            hintColor = typedArray.getColor(
                0,
                resources.getColor(R.color.sushi_grey_400)
            )
            textColor = typedArray.getColor(
                4,
                resources.getColor(R.color.sushi_grey_050)
            )
            focusedStrokeColor = typedArray.getColor(
                2,
                resources.getColor(R.color.color_white_alpha_fifty)
            )
            strokeColor = typedArray.getColor(
                3,
                resources.getColor(R.color.white_alpha_10)
            )
            typedArray.recycle()
        }

        // The incoming placeholder moves from one parent height below (Y 1.0) to its place (Y 0.0)
        // over 500 ms, while the outgoing one moves from 0.0 to -1.0, so texts scroll upward.
        val startAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            1.0f,
            Animation.RELATIVE_TO_PARENT,
            0.0f
        )
        startAnimation.duration = 500

        binding?.textSwitcher?.inAnimation = startAnimation
        val startAnimation2 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            -1.0f
        )
        startAnimation2.duration = 500
        binding?.textSwitcher?.outAnimation = startAnimation2
        // The clear icon starts hidden and is shown by the text watcher only when the trimmed text
        // is non-empty.
        binding?.rightIcon?.setData(
            IconData(
                iconCode = "e93e",
                color = ColorData("grey", "400")
            )
        )
        binding?.rightIcon?.visibility = View.GONE
        binding?.rightIcon?.setOnClickListener {
            // Clearing fires the text watcher, which hides this icon and notifies the listener.
            binding?.editText?.text?.clear()
            updateLeadingIcon()
        }
        binding?.leftIcon?.setOnClickListener {
            listener?.onSearchBarLeadingIconClick()
        }
        binding?.editText?.setOnClickListener(ActionClickListener(this, 0))
        binding?.editText?.setTextColor(textColor)
        // getDimension already returns pixels, so the size is given in PX to avoid scaling it a
        // second time.
        binding?.editText?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.sushi_textsize_500)
        )
        binding?.editText?.setHintTextColor(hintColor)
        // With no background and no padding, the edit text sits flush and the bar's own rounded
        // stroke background shows through.
        binding?.editText?.background = null
        binding?.editText?.setPadding(0, 0, 0, 0)
        binding?.editText?.onFocusChangeListener = OnFocusChangeListener { _, hasFocus: Boolean ->
            updateStrokeBackground()
            // Placeholders stop rotating while the user is in the field and start again when focus
            // leaves.
            if (hasFocus) setPlaceholderFlipping(false) else setPlaceholderFlipping(true)
        }
        binding?.editText?.inputType = InputType.TYPE_CLASS_TEXT
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null becomes "" and whitespace is trimmed, so "  pizza " is reported as "pizza"
                // and "   " counts as empty.
                val str = if (s == null) "" else s.toString().trim()
                // Every change reports the trimmed text with true; an empty result also sends a
                // second call with "" and false.
                listener?.onTextChanged(str, true)
                if (TextUtils.isEmpty(str)) {
                    binding?.rightIcon?.visibility = View.GONE
                    listener?.onTextChanged("", false)
                } else {
                    binding?.rightIcon?.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // Sets the initial unfocused stroke and leading icon.
        updateStrokeBackground()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the flipper once the view is detached.
        setPlaceholderFlipping(false)
    }

    fun setDtSearchBarListener(listener: SearchBarListener) {
        this.listener = listener
    }

    fun setEditText(text: String?) {
        // setText fires the text watcher, so the listener and the clear icon update as if the user
        // had typed.
        binding?.editText?.setText(text)
    }

    fun setOnClickListenerWithEditDisabled(onClick: () -> Unit) {
        // A non-focusable field does not take focus or open the keyboard on tap, and this listener
        // replaces the one set in initView.
        binding?.editText?.isFocusable = false
        binding?.editText?.setOnClickListener {
            onClick()
        }
    }

    fun setSearchBarData(data: DTSearchBarData?) {
        // Null input is ignored, so the previous data and placeholders stay in place.
        if (data == null) return
        searchBarData = data
        updateLeadingIcon()
        // The old placeholders are stopped and their animations cleared before removal, so
        // repeated calls replace the children instead of appending.
        binding?.textSwitcher?.apply {
            stopFlipping()
            for (i in 0 until childCount) {
                (getChildAt(i) ?: throw IndexOutOfBoundsException()).clearAnimation()
            }
            removeAllViews()
        }
        // A non-empty list yields one single-line, end-ellipsized text per item, and the hint is
        // blanked so it does not overlap them.
        if (data.placeholderArray != null && (data.placeholderArray.isNullOrEmpty().not())) {
            data.placeholderArray?.forEach {
                val textView = StaticTextView(context)
                EdViewUtils.setZData(textView, it)
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
                ActivityResolver.applyPadding(
                    textView,
                    AtomicInitHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    AtomicInitHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
                binding?.textSwitcher?.addView(textView)
            }
            binding?.textSwitcher?.startFlipping()
            binding?.textSwitcher?.visibility = View.VISIBLE
            binding?.editText?.hint = ""
        } else {
            // With no list, an empty placeholder falls back to "Search...", for example with a
            // default DTSearchBarData().
            binding?.editText?.hint =
                if (TextUtils.isEmpty(data.placeholder).not()) data.placeholder else "Search..."
            binding?.textSwitcher?.visibility = View.GONE
        }
    }

    /**
     * When the field is unfocused, or focused with shouldShowBack false, the same icon is shown
     * tinted with textColor; only focused with shouldShowBack true or null data shows the other
     * icon in grey 050. Nothing changes if binding is null.
     */
    private fun updateLeadingIcon() {
        binding?.editText?.let {
            if (it.isFocused) {
                if (searchBarData?.shouldShowBack == true || searchBarData == null) {
                    binding?.leftIcon?.setData(
                        IconData(
                            iconCode = "e92e",
                            color = ColorData("grey", "050")
                        ),
                        dimensionLeftPadding = context.resources.getDimensionPixelSize(R.dimen.dimen_16)
                    )
                } else {
                    binding?.leftIcon?.setData(
                        IconData(iconCode = "e929"),
                        dimensionLeftPadding = context.resources.getDimensionPixelSize(R.dimen.dimen_16)
                    )
                    binding?.leftIcon?.setTextColor(textColor)
                }
            } else {
                binding?.leftIcon?.setData(
                    IconData(iconCode = "e929"),
                    dimensionLeftPadding = context.resources.getDimensionPixelSize(R.dimen.dimen_16)
                )
                binding?.leftIcon?.setTextColor(textColor)
            }
            binding?.leftIcon?.visibility = View.VISIBLE
        }
    }

    /**
     * Both states share backgroundColor, radius and stroke width; only the stroke colour switches
     * between focusedStrokeColor and strokeColor.
     */
    fun updateStrokeBackground() {
        updateLeadingIcon()
        if (binding?.editText?.isFocused == true) {
            ActivityResolver.setRoundedStrokeBackground(
                this,
                backgroundColor,
                context.resources.getDimension(R.dimen.dimen_12),
                focusedStrokeColor,
                resources.getDimensionPixelSize(R.dimen.corner_stroke_one)
            )
        } else {
            ActivityResolver.setRoundedStrokeBackground(
                this,
                backgroundColor,
                context.resources.getDimension(R.dimen.dimen_12),
                strokeColor,
                resources.getDimensionPixelSize(R.dimen.corner_stroke_one)
            )
        }
    }

    /**
     * Returns the raw, untrimmed text, unlike the trimmed value sent to the listener, and "" when
     * binding or text is null.
     */
    fun getCurrentText() = binding?.editText?.text?.toString() ?: ""

    /**
     * Null until initView has built the binding.
     */
    fun getEditText() = binding?.editText
}
