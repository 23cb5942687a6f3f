/*
 * Collects a gift card code and pin and posts them, along with the caller's params and service
 * type, to the claim endpoint. onCreateView builds the views and assigns inputFields, claimButton,
 * messageView and nitroOverlay, which claim then relies on. While the request runs in the view
 * lifecycle scope, claim shows a progress overlay through overlayData and disables the button. A
 * success status posts GiftCardClaimSuccessEvent, and finishObserver is subscribed to that event
 * only while the view exists.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.application.zomato.district.R
import com.zomato.android.zcommons.genericformbottomsheet.FormObserverDispatcher
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.search.ui.FragmentDataObserver
import com.zomato.library.locations.search.ui.FragmentEditorActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.walletkit.giftCard.GiftCardClaimSuccessEvent
import com.zomato.walletkit.giftCard.balancePage.GiftCardClaimService
import kotlinx.coroutines.launch
import java.io.Serializable

class GiftCardClaimFragment : Fragment() {

    /**
     * Serializable so it can pass through intent extras and fragment arguments. When sent, its
     * values are converted to strings and null values are dropped.
     */
    data class InitModel(
        val postBodyParams: HashMap<String, Any?>? = null
    ) : Serializable

    /**
     * Order matters: claim reads index 0 as the code and index 1 as the pin.
     */
    var inputFields: List<View> = emptyList()
    var claimButton: ZButton? = null
    var messageView: TextView? = null
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Always set from the main thread, by claim and by its coroutine, which runs on
     * lifecycleScope's main dispatcher, so value is used instead of postValue.
     */
    val overlayData = MutableLiveData<NitroOverlayData>()
    /** A claimed card (this page's or the wallet kit's gift_card_claim_success) closes the page. */
    private val finishObserver = FormObserverDispatcher(this, 4)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val codeField = EditText(context).apply {
            id = R.id.gift_card_code
            setHint(R.string.gift_card_code_hint)
            imeOptions = EditorInfo.IME_ACTION_NEXT
        }
        val pinField = EditText(context).apply {
            id = R.id.gift_card_pin
            setHint(R.string.gift_card_pin_hint)
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(FragmentEditorActionListener(this@GiftCardClaimFragment, 2))
        }
        inputFields = listOf(codeField, pinField)
        claimButton = ZButton(context).apply {
            setText(R.string.gift_card_claim)
            setOnClickListener { claim() }
        }
        messageView = TextView(context)
        nitroOverlay = BaseNitroOverlay(context)
        return FrameLayout(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(codeField)
                addView(pinField)
                addView(claimButton)
                addView(messageView)
            })
            addView(nitroOverlay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayData.observe(viewLifecycleOwner, FragmentDataObserver(this, 2))
        // Subscribed here and unsubscribed in onDestroyView, so the subscription follows the
        // view's lifetime, not the fragment's.
        EventBus.subscribe(GiftCardClaimSuccessEvent, finishObserver)
    }

    override fun onDestroyView() {
        EventBus.unsubscribe(GiftCardClaimSuccessEvent, finishObserver)
        super.onDestroyView()
    }

    /**
     * The text is trimmed, so whitespace-only input counts as empty. A missing index or a view
     * that is not an EditText also gives an empty result.
     */
    private fun fieldText(index: Int) = (inputFields.getOrNull(index) as? EditText)?.text?.toString()?.trim().orEmpty()

    fun claim() {
        val code = fieldText(0)
        val pin = fieldText(1)
        if (code.isEmpty() || pin.isEmpty()) {
            messageView?.setText(R.string.gift_card_enter_code_and_pin)
            return
        }
        val initModel = arguments?.getSerializable(GiftCardBalanceActivity.KEY_INIT_MODEL) as? InitModel
        val params = HashMap<String, String>()
        // Example: {source=home, amount=100.0, x=null} sends source=home and amount=100.0, and x
        // is dropped.
        initModel?.postBodyParams?.forEach { (key, value) -> if (value != null) params[key] = value.toString() }
        arguments?.getString(GiftCardBalanceActivity.KEY_SERVICE_TYPE)?.let { params["service_type"] = it }
        // Written after the init model's params, so they replace any code, pin or service_type
        // keys that came from it.
        params["code"] = code
        params["pin"] = pin
        // The progress overlay and the disabled button stay until the coroutine resumes after the
        // request.
        overlayData.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS }
        claimButton?.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            // Network, HTTP and parsing failures all become null here, so they cannot be told
            // apart from a null body.
            val response = runCatching {
                // A new service instance is created on every claim.
                RetrofitHelper.createService(GiftCardClaimService::class.java, "WalletKit").claim(params)
            }.getOrNull()
            // The overlay is reset and the button re-enabled before the outcome is checked. A
            // failure then replaces the overlay with the no-content type.
            overlayData.value = NitroOverlayData()
            claimButton?.isEnabled = true
            if (response == null) {
                overlayData.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
                return@launch
            }
            // The server's message is shown for any non-null response, whether the claim succeeded
            // or not.
            messageView?.text = response.message
            // The status must equal "success" exactly; any other value, including a different
            // casing, posts nothing.
            if (response.status == "success") EventBus.post(BusEvent(GiftCardClaimSuccessEvent, response))
        }
    }
}
