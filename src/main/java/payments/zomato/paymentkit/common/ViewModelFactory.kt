/*
 * Ignores the requested class and returns whatever the lambda builds, cast unchecked to the type
 * asked for.
 */
package payments.zomato.paymentkit.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<VM : ViewModel>(private val create: () -> VM) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
