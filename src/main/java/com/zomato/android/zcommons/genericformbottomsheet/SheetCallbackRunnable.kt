/*
 * Runs one of two deferred actions chosen by caseId. For case 0, target is the form sheet, and the
 * adapter item at position param1 is refreshed with the UpdateSnippetActionData in param2. For any
 * other id, target is a Retrofit Call and param1 is its Callback, which receives the result
 * carried in param2.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import java.io.IOException
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Call

class SheetCallbackRunnable(
    val target: Any?,
    val caseId: Int,
    val param1: Any?,
    val param2: Any?
) :
    Runnable {

    override fun run() {
        when(caseId) {
            0 -> {
                val sheet = target as GenericFormBottomSheet
                (if (sheet.isAdded) sheet else null)
                    ?.let {
                        val activity = it.activity
                        if (activity != null) {
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                activity
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    ?.let {
                        // The refresh runs only for an added sheet whose activity is live, and
                        // only outside layout computation; otherwise it is dropped.
                        if (!sheet.getRecyclerView().isComputingLayout) {
                            sheet.adapter?.notifyItemChanged(
                                param1 as Int,
                                param2 as UpdateSnippetActionData?
                            )
                        }
                    }
            }

            else -> {
                // The call whose result is handed on
                val call = target as Call<Any?>
                // Cancellation is read when the runnable runs, not when it was created, so a
                // cancel in between still turns the result into a failure.
                val canceled = call.isCanceled
                val newParam1 = param1 as Callback<Any?>
                // When the call is canceled, the response in param2 is dropped and onFailure gets an
                // IOException instead. Callers therefore see this case as a failure, never a
                // response.
                if (canceled) {
                    newParam1.onFailure(call, IOException("Canceled"))
                } else {
                    // A null param2 reaches onResponse as a null response.
                    newParam1.onResponse(call, param2 as Response<Any?>?)
                }
            }
        }
    }
}
