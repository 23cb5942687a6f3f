/*
 * An activity with only the behaviour AppCompatActivity provides.
 */
package payments.zomato.paymentkit.webview

import androidx.appcompat.app.AppCompatActivity

class PaymentWebviewActivity : AppCompatActivity()
