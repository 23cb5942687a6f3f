/*
 * Shows the credit-line wallet sign-up screen. It binds the layout's views, builds a
 * CreditLineWalletViewModel over a repository made from PaymentKitGlobals, and starts loading
 * credit-line details at creation. The no-content view retries that load, and the sign-up button
 * sends an empty form to the repository's addWallet. Observers then toggle the no-content view
 * from the details data, re-enable the button when an add-wallet result arrives, and pass sign-up
 * state to a SwitchObserver. Views are bound before observers are registered because the observer
 * callbacks read those lateinit fields.
 */
package payments.zomato.paymentkit.creditlinewallet.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zomato.library.locations.address.v2.views.SwitchObserver
import com.zomato.lifecycle.LiveDataBinder
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentKitGlobals
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

class CreditLineWalletSignUpActivity : PaymentsBaseActivity() {

    companion object {
        const val NO_VALUE = 0
    }

    lateinit var creditLimitView: ZTextView
    lateinit var firstIconText: ZTextView
    lateinit var noContentView: PaymentsNoContentView
    lateinit var signUpButton: ZButtonWithLoader
    var backgroundView: View? = null
    val creditLimitAmountText: ZTextView
        get() = creditLimitView
    val gracePeriodMessageText: ZTextView by lazy { ZTextView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.application.zomato.district.R.layout.payments_credit_line_wallet_sign_up_activity)

        creditLimitView = findViewById(com.application.zomato.district.R.id.credit_limit_amount)
        firstIconText = findViewById(com.application.zomato.district.R.id.first_icon_text)
        noContentView = findViewById(com.application.zomato.district.R.id.no_content_view)
        signUpButton = findViewById(com.application.zomato.district.R.id.sign_up_button)

        val creditLineRepo = CreditLineWalletRepository(PaymentKitGlobals.paymentMethodsRepository)

        // The factory builds the view model from the repository and this activity's resources
        val viewModel = ViewModelProvider(this, ViewModelFactory {
            // The provider calls this factory only when it holds no instance for this activity, so
            // after recreation the earlier view model and its repository are reused.
            CreditLineWalletViewModel(creditLineRepo, resources)
        }).get(CreditLineWalletViewModel::class.java)

        // Runs on every onCreate, including recreation, so details are fetched again each time.
        viewModel.loadCreditLine()

        noContentView.setNoContentRetryListener {
            viewModel.loadCreditLine()
        }


        signUpButton.setOnClickListener {
            viewModel.repository.addWallet(FormBody.Builder().build())
        }

        LiveDataBinder.observe(viewModel.creditLineDetails, this) {
            // A null value shows the no-content view with its retry action; any non-null value
            // hides it.
            noContentView.visibility = if (it != null) View.GONE else View.VISIBLE
        }

        LiveDataBinder.observe(viewModel.addWalletResult, this) {
            // Re-enabled for any add-wallet result, whether success or error.
            signUpButton.isEnabled = true
        }
        LiveDataBinder.observe(viewModel.signUpState, this, SwitchObserver(this, 2))
    }
}
