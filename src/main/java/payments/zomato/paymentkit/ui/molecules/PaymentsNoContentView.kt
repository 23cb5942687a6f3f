/*
 * A centred vertical column built in code: a fixed message, a retry button, and a progress bar
 * that starts hidden. showLoading shows the view with the spinner in place of the retry button,
 * and setErrorState does the reverse. A retry tap runs the listener that was set last.
 */
package payments.zomato.paymentkit.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.district.R

class PaymentsNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val retryButton = Button(context).apply { setText(R.string.payments_retry) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { setText(R.string.payments_no_content) })
        addView(retryButton)
    }

    private val progress = android.widget.ProgressBar(context).apply { visibility = GONE }

    /**
     * Initializers and init blocks run top to bottom, so the progress bar exists only from here
     * and is added last, below the retry button.
     */
    init {
        addView(progress)
    }

    fun showLoading() {
        // The whole view is shown too, in case it had been hidden.
        visibility = VISIBLE
        progress.visibility = VISIBLE
        retryButton.visibility = GONE
    }

    fun showLoadingState() = showLoading()

    fun setErrorState(context: Context) {
        visibility = VISIBLE
        progress.visibility = GONE
        retryButton.visibility = VISIBLE
    }

    fun setNoContentRetryListener(listener: () -> Unit) {
        // Replaces any earlier listener, because the button holds only one.
        retryButton.setOnClickListener { listener() }
    }
}
