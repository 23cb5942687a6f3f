package com.zomato.ui.atomiclib.snippets.dialog

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog

/** A dialog with a title, a message and a positive and a negative button, each reported to the listener. */
class ZCustomDialog(
    context: Context,
    title: String,
    message: String?,
    positiveText: String,
    negativeText: String,
    private val listener: ZCustomDialogListener
) : AppCompatDialog(context) {

    interface ZCustomDialogListener {
        fun onPositiveClick(zCustomDialog: ZCustomDialog)
        fun onNegativeClick(zCustomDialog: ZCustomDialog)
    }

    val positiveButton = Button(context).apply { text = positiveText }
    val negativeButton = Button(context).apply { text = negativeText }

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = title })
            message?.let { addView(TextView(context).apply { text = it }) }
            addView(positiveButton)
            addView(negativeButton)
        })
        positiveButton.setOnClickListener { listener.onPositiveClick(this) }
        negativeButton.setOnClickListener { listener.onNegativeClick(this) }
    }
}
