/*
 * Base activity whose findViewById returns the view cast to whatever type the caller asks for.
 */
package payments.zomato.paymentkit.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity

open class PaymentsBaseActivity : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id) as T
}
