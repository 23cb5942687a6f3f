/*
 * The target's type must match the callback invoked, or the cast inside it fails with
 * ClassCastException. apply turns a SubmitButtonState into its label string from the target
 * Resources; onApplyWindowInsets pads a SearchListFragment's container by the system-bar inset;
 * create passes a Qualified target and the container to RemoteConfigRegistrar.
 */
package com.application.zomato.gooutandroid.home.search

import android.content.res.Resources
import android.view.View
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.application.zomato.district.R
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState

// One holder for several callbacks; [target] is the captured object each callback casts to its own type.
class SearchFragmentCallbacks
constructor(
    val target: Any,
) :
    OnApplyWindowInsetsListener,
    ComponentFactory<Any>,
    Function<Any?, Any> {

    override fun apply(input: Any?): Any {
        val it = input as SubmitButtonState
        val res = target as Resources
        // Because this when is used as an expression, it must cover every SubmitButtonState value,
        // so a new state needs a new branch here.
        val result = when (it) {
            SubmitButtonState.PROCEED_TO_ADD_MONEY -> res.getString(R.string.renamedpayment_proceed_to_add_money)
            SubmitButtonState.ADD_PAYMENT_METHOD -> res.getString(R.string.renamedadd_payment_method)
            SubmitButtonState.CHANGE_PAYMENT_METHOD -> res.getString(R.string.payments_change_payment_method)

        } as Any
        return result
    }

    override fun onApplyWindowInsets(
        view: View,
        compat: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val fragment = target as SearchListFragment
        val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the top edge gets the system-bar inset, and the same insets object is returned
        // unconsumed, so views further down still receive it.
        fragment.binding?.container?.setPadding(0, insets.top, 0, 0)
        return compat
    }

    // Throws ClassCastException unless target is a Qualified.
    override fun create(container: ComponentContainer): Any {
        return RemoteConfigRegistrar.a(target as Qualified<*>, container)
    }
}
