/*
 * Shows a loading layout, an error text with a retry button, or nothing, following the stored
 * NCVState. Each state change goes through setState, which stores the state and calls render to
 * set the visibility of both parts and of the view itself. setup, setActionListener and setUpNcv
 * swap the loading layout and install the retry and shown callbacks, which the button and error
 * renders call.
 */
package com.application.zomato.eduikit.ncv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R

open class NoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    sealed class NCVState {
        object Loading : NCVState()
        object Success : NCVState()
        object Hidden : NCVState()
        class TypeError(val message: String? = null) : NCVState()
    }

    /**
     * All four methods have bodies; the view calls onRetryClicked and onViewShown, which by
     * default forward to onRetry and onShown, so an implementer may override either pair.
     */
    interface NoContentListener {
        fun onRetry() {}

        fun onShown() {}

        fun onRetryClicked() = onRetry()

        fun onViewShown() = onShown()
    }

    interface NcvActionListener {
        fun onRetryClicked()

        fun onNcvShown()
    }

    private var currentState: NCVState = NCVState.Hidden

    private var retryAction: (() -> Unit)? = null

    private var shownAction: (() -> Unit)? = null

    private val loadingContainer = FrameLayout(context)

    private val errorTitle = TextView(context).apply { gravity = Gravity.CENTER }

    private val errorContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(errorTitle)
        addView(Button(context).apply {
            text = context.getString(R.string.retry)
            setOnClickListener { retryAction?.invoke() }
        })
    }

    init {
        loadingContainer.addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(loadingContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(errorContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Runs after every field above is set, because Kotlin initialises in declaration order;
        // with the starting Hidden state it hides both parts and the view.
        render(null)
    }

    fun setup(loadingLayout: Int, onRetry: () -> Unit) {
        loadingContainer.removeAllViews()
        LayoutInflater.from(context).inflate(loadingLayout, loadingContainer, true)
        retryAction = onRetry
    }

    fun setActionListener(loadingLayout: Int?, listener: NoContentListener?) {
        loadingLayout?.let {
            loadingContainer.removeAllViews()
            LayoutInflater.from(context).inflate(it, loadingContainer, true)
        }
        // A null listener clears both actions, so the retry button and error renders then do
        // nothing.
        retryAction = listener?.let { { it.onRetryClicked() } }
        shownAction = listener?.let { { it.onViewShown() } }
    }

    fun setUpNcv(loadingLayout: Int?, listener: NcvActionListener?) {
        setActionListener(loadingLayout, listener?.let {
            object : NoContentListener {
                override fun onRetry() = it.onRetryClicked()

                override fun onShown() = it.onNcvShown()
            }
        })
    }

    fun getCurrentNCVState(): NCVState = currentState

    fun showShimmer(loadingLayout: Int) {
        loadingContainer.removeAllViews()
        LayoutInflater.from(context).inflate(loadingLayout, loadingContainer, true)
    }

    fun setData(state: NCVState) = setState(state)

    fun handleNCVState(state: NCVState) = setState(state)

    @JvmOverloads
    fun setState(state: NCVState, adapter: RecyclerView.Adapter<*>? = null) {
        currentState = state
        render(adapter)
    }

    private fun render(adapter: RecyclerView.Adapter<*>?) {
        val state = currentState
        val hasContent = (adapter?.itemCount ?: 0) > 0
        // The loader shows only for Loading with no adapter items, and without an adapter the
        // count counts as 0. For example, Loading with an adapter of 5 items hides the loader, and
        // since no error shows, the whole view goes GONE.
        loadingContainer.visibility = if (state is NCVState.Loading && !hasContent) View.VISIBLE else View.GONE
        errorContainer.visibility = if (state is NCVState.TypeError) View.VISIBLE else View.GONE
        visibility = if (loadingContainer.visibility == View.VISIBLE || state is NCVState.TypeError) View.VISIBLE else View.GONE
        if (state is NCVState.TypeError) {
            errorTitle.text = state.message ?: context.getString(R.string.something_went_wrong)
            // Called on each render in the error state, so setting an error twice calls it twice.
            shownAction?.invoke()
        }
    }

    companion object {
        @JvmStatic
        fun setState(view: NoContentView?, state: NCVState, adapter: RecyclerView.Adapter<*>?, keepContent: Boolean, flags: Int) {
            // With keepContent false the adapter is dropped, so Loading always shows the loader.
            view?.setState(state, if (keepContent) adapter else null)
        }
    }
}
