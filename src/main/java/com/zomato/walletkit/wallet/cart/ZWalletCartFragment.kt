/*
 * Builds the add-money screen in code and binds it to the cart view model's LiveData. The screen
 * is a content column of balance, amount field, button and message, with a progress bar and an
 * error text drawn over it. The view model is created lazily from the arguments' query parameters,
 * source and service type. A tap either reloads the cart for a newly typed amount or, once the
 * typed amount matches, starts the payment.
 */
package com.zomato.walletkit.wallet.cart

import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.edition.cart.base.PaymentService
import com.application.zomato.gooutandroid.DistrictAppComponent
import com.zomato.android.zcommons.anim.DineActionProgressHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.walletkit.wallet.ZWalletActivity
import dagger.hilt.internal.GeneratedComponentManagerHolder

class ZWalletCartFragment : Fragment() {

    companion object {
        /**
         * Stores the InitModel and the service type as arguments, so both survive when the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(initModel: ZWalletActivity.InitModel?, serviceType: String?) = ZWalletCartFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ZWalletActivity.KEY_CONFIG, initModel)
                putString(ZWalletActivity.KEY_SERVICE_TYPE, serviceType)
            }
        }
    }

    var handler: Handler? = null
    lateinit var progressStateHolder: DineActionProgressHolder
    var serviceType: String? = null
    var shimmerView: View? = null
    var errorView: TextView? = null
    var contentView: View? = null
    var balanceView: TextView? = null
    var amountInput: EditText? = null
    var addMoneyButton: ZButton? = null
    var messageView: TextView? = null

    /**
     * Must first be read after onCreateView has set serviceType; if read earlier, the map is built
     * once without service_type.
     */
    val cartViewModel: ZWalletBaseCartVMImpl by lazy {
        val initModel = arguments?.getSerializable(ZWalletActivity.KEY_CONFIG) as? ZWalletActivity.InitModel
        val params = HashMap<String, String>()
        // Null query values are dropped and the rest become strings, so {count=2, x=null} gives
        // {count=2}; source then overrides any "source" query key.
        initModel?.queryParams?.forEach { (key, value) -> if (value != null) params[key] = value.toString() }
        initModel?.source?.let { params["source"] = it }
        serviceType?.let { params["service_type"] = it }
        ViewModelProvider(
            this,
            ZWalletBaseCartVMImpl.Factory(RetrofitHelper.createService(ZWalletCartService::class.java, "WalletKit"), paymentService(), params)
        )[ZWalletBaseCartVMImpl::class.java]
    }

    /**
     * Any missing link in the chain to the application's Hilt component yields null, which makes
     * addMoney show the not-completed message.
     */
    private fun paymentService(): PaymentService? =
        ((activity?.application as? GeneratedComponentManagerHolder)?.componentManager()?.generatedComponent() as? DistrictAppComponent)
            ?.paymentServiceProvider?.get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        serviceType = arguments?.getString(ZWalletActivity.KEY_SERVICE_TYPE)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Stays hidden until contentVisibleLD reports a successful cart.
            visibility = View.GONE
            addView(TextView(context).also { balanceView = it })
            addView(EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }.also { amountInput = it })
            addView(ZButton(context).also { addMoneyButton = it })
            addView(TextView(context).also { messageView = it })
        }
        contentView = content
        return FrameLayout(context).apply {
            addView(content)
            // The progress bar is visible from the start and hides on the first false loading
            // value.
            addView(ProgressBar(context).also { shimmerView = it })
            addView(TextView(context).apply { visibility = View.GONE }.also { errorView = it })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = cartViewModel
        viewModel.loadingLD.observe(viewLifecycleOwner) { shimmerView?.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.contentVisibleLD.observe(viewLifecycleOwner) { visible ->
            contentView?.visibility = if (visible == true) View.VISIBLE else View.GONE
            errorView?.visibility = if (visible == true) View.GONE else View.VISIBLE
        }
        // Replaces the title the activity took from the InitModel; a null cart clears it.
        viewModel.cartLD.observe(viewLifecycleOwner) { cart ->
            activity?.title = cart?.title
            balanceView?.text = cart?.balanceText
            addMoneyButton?.text = cart?.buttonText
        }
        viewModel.messageLD.observe(viewLifecycleOwner) { messageView?.text = it }
        addMoneyButton?.setOnClickListener {
            val typed = amountInput?.text?.toString()?.trim()
            // A changed amount only reloads the cart. With amount null, typing 500 calls
            // setAmount("500"), and a second tap with 500 calls addMoney. An empty field differs
            // from a null amount, so every tap with an empty field reloads the cart.
            if (typed != viewModel.amount) viewModel.setAmount(typed) else viewModel.addMoney()
        }
        // Runs only on first creation; a restored view gets the retained model's last values
        // replayed to these observers.
        if (savedInstanceState == null) viewModel.setAmount(viewModel.amount)
    }

    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }
}
