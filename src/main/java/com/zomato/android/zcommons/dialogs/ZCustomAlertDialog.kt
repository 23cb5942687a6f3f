/*
 * Shows a dialog whose title, message and two button labels come from the arguments that
 * newInstance stores, and reports button taps to a listener. onViewCreated reads the four strings
 * back under the same keys. It wires the positive button to onOpenSettingsClicked and the negative
 * one to onCloseClicked.
 */
package com.zomato.android.zcommons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.district.R

/** An alert with a title, a message and two actions: open the settings, or close. */
class ZCustomAlertDialog : DialogFragment() {

    interface Listener {
        fun onOpenSettingsClicked(dialog: ZCustomAlertDialog?)
        fun onCloseClicked(dialog: ZCustomAlertDialog?)
    }

    /**
     * A plain field rather than an argument, so a dialog recreated by the system has no listener
     * until one is set again, and until then taps do nothing.
     */
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_z_custom_alert, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if no arguments were set; newInstance always sets them.
        val args = requireArguments()
        // Each !! throws if the inflated layout lacks that id.
        view.findViewById<TextView>(R.id.alert_title)!!.text = args.getString(TITLE)
        view.findViewById<TextView>(R.id.alert_message)!!.text = args.getString(MESSAGE)
        view.findViewById<TextView>(R.id.alert_positive)!!.apply {
            text = args.getString(POSITIVE)
            setOnClickListener { listener?.onOpenSettingsClicked(this@ZCustomAlertDialog) }
        }
        view.findViewById<TextView>(R.id.alert_negative)!!.apply {
            text = args.getString(NEGATIVE)
            setOnClickListener { listener?.onCloseClicked(this@ZCustomAlertDialog) }
        }
    }

    companion object {
        const val TAG = "ZCustomAlertDialog"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"

        @JvmStatic
        fun newInstance(title: String, message: String, positive: String, negative: String) = ZCustomAlertDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(POSITIVE, positive)
                putString(NEGATIVE, negative)
            }
        }
    }
}
