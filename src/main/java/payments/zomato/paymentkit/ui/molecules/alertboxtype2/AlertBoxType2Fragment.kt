/*
 * A dialog fragment with only the behaviour DialogFragment provides.
 */
package payments.zomato.paymentkit.ui.molecules.alertboxtype2

import androidx.fragment.app.DialogFragment

class AlertBoxType2Fragment : DialogFragment()
