/*
 * Screen where the user enters an OTP during payment. onCreate reads the init model from the
 * intent and builds the view model and its repository. It then lays out a message line, the OTP
 * field and the resend and submit buttons in code, and watches resend results. submitOtp returns
 * the code through the activity result.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.district.R
import com.application.zomato.eduikit.container.type1.ContainerClickDispatcher
import com.application.zomato.eduikit.container.type1.ContainerEditClickDispatcher
import com.google.android.material.textfield.TextInputLayout
import payments.zomato.paymentkit.nativeotp.models.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.repository.NativeOTPRepository
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPViewModel

class NativeOTPActivity : AppCompatActivity() {
    var messageView: TextView? = null
    var otpEditText: EditText? = null
    var edittextLayout: TextInputLayout? = null
    var viewModel: NativeOTPViewModel? = null
    var submitButton: com.zomato.ui.atomiclib.atom.ZButtonWithLoader? = null
    var loadingView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, falls back to an empty init model. trackId is
        // then null rather than the screen crashing.
        val initModel = intent.getSerializableExtra(INIT_MODEL) as? NativeOTPInitModel ?: NativeOTPInitModel()
        // Built directly, not through a ViewModelProvider. Each onCreate, rotation included,
        // therefore makes a new view model and repository, with retryCount back at 0.
        viewModel = NativeOTPViewModel(initModel, NativeOTPRepository())
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        messageView = TextView(this).also { root.addView(it) }
        otpEditText = EditText(this).also { root.addView(it) }
        edittextLayout = TextInputLayout(this).apply { visibility = View.GONE }.also { root.addView(it) }
        Button(this).apply {
            setText(R.string.native_otp_resend)
            setOnClickListener(ContainerClickDispatcher(this@NativeOTPActivity, -1))
        }.also { root.addView(it) }
        Button(this).apply {
            setText(R.string.native_otp_submit)
            setOnClickListener(ContainerEditClickDispatcher(this@NativeOTPActivity, -1))
        }.also { root.addView(it) }
        setContentView(root)
        // Shows the response's message when there is data, otherwise the Resource's own message,
        // so both success and error put text on screen.
        viewModel?.repository?.resendResult?.observe(this) { messageView?.text = it.data?.message ?: it.message }
    }

    fun trackEvent(name: String) {
        Log.d(TAG, name)
    }

    /** Hands the entered OTP back to the payment flow that opened this screen. */
    fun submitOtp(otp: String) {
        // The result is set before finish so that it reaches the activity that started this
        // screen.
        setResult(RESULT_OK, Intent().putExtra(OTP, otp))
        finish()
    }

    companion object {
        const val TAG = "NativeOTPActivity"
        const val INIT_MODEL = "init_model"
        const val OTP = "otp"
    }
}
