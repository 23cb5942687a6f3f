/*
 * Dialog fragment that shows a title and subtitle taken from an InitModel passed in its arguments.
 * The model is read and bound in onCreateView, so callers must store it in the arguments under
 * INIT_MODEL before the dialog is shown.
 */
package com.application.edition.commons.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.edition.commons.databinding.EdDialogBinding
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

@Suppress("DEPRECATION")
class EdDialog : DialogFragment() {

    var binding: EdDialogBinding? = null
    var initModel: InitModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = EdDialogBinding.inflate(inflater)
        // API 33 and above use the typed getSerializable. Older versions use the untyped call with
        // a safe cast, so a value of the wrong type yields null. With no arguments or no entry,
        // initModel is null and both text views get null data.
        initModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(INIT_MODEL, InitModel::class.java)
        } else {
            arguments?.getSerializable(INIT_MODEL) as? InitModel
        }
        binding?.title?.setData(initModel?.title)
        binding?.subtile?.setData(initModel?.subtitle)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Bundle key under which the InitModel is stored.
         */
        const val INIT_MODEL = "init_model"
    }

    class Builder {

    }

    /**
     * Serializable so it can be stored in the arguments Bundle; both texts default to null.
     */
    data class InitModel(
        val title: ZTextData?=null,
        val subtitle: ZTextData?=null
    ):Serializable
}
