/*
 * Shows snackbar data as a short toast of its title text. Nothing is shown when the title text or
 * the context is missing.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import android.widget.Toast
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.lib.utils.SnackbarActionListener

object SnackbarHelper {

    @JvmStatic
    fun showSnackbar(data: ZSnackBarData?, context: Context?, listener: SnackbarActionListener?) {
        val text = data?.title?.text ?: return
        context ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
