package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.district.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.genericbottomsheet.BottomSheetDispatchObserver
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import java.io.Serializable
import java.lang.ref.WeakReference

class ConfirmLocationFragment : Fragment() {

    data class InitModel(val latitude: Double, val longitude: Double) : Serializable

    interface ConfirmLocationHost {
        fun getInteraction(): Interaction?
        fun updateBottomOffset(offset: Int)
    }

    interface Interaction {
        fun handleNoContent()
        fun onAddressSaved(address: UserAddress)
    }

    var pageHost: WeakReference<ConfirmLocationHost>? = null
    lateinit var viewmodel: ConfirmLocationViewModel
    var contentView: View? = null
    private var addressView: TextView? = null
    var progressView: ProgressBar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pageHost = (context as? ConfirmLocationHost)?.let { WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        viewmodel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ConfirmLocationViewModel(
                ConfirmLocationRepo(RetrofitHelper.createService(ConfirmLocationRepo.Service::class.java, "Locations"))
            ) as T
        })[ConfirmLocationViewModel::class.java]
        val address = TextView(context)
        val nickname = EditText(context).apply {
            setHint(R.string.location_save_as_hint)
            doAfterTextChanged { viewmodel.nickname.value = it?.toString() }
        }
        val progress = ProgressBar(context)
        val confirm = Button(context).apply {
            setText(R.string.location_confirm_button)
            setOnClickListener(ConfirmLocationClickListener(this@ConfirmLocationFragment))
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.location_confirm_title) })
            addView(address)
            addView(nickname)
            addView(progress)
            addView(confirm)
            addOnLayoutChangeListener(LayoutChangeListener(this@ConfirmLocationFragment))
        }
        contentView = root
        addressView = address
        progressView = progress
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewmodel.addressText.observe(viewLifecycleOwner) { addressView?.text = it ?: getString(R.string.location_not_serviceable) }
        viewmodel.loadingFlag.observe(viewLifecycleOwner, BottomSheetDispatchObserver(this, 3))
        viewmodel.savedAddressEvent.observe(viewLifecycleOwner) { pageHost?.get()?.getInteraction()?.onAddressSaved(it) }
        if (savedInstanceState == null) refreshCurrentLocation()
    }

    fun refreshCurrentLocation() {
        (arguments?.getSerializable(INIT_MODEL) as? InitModel)?.let { viewmodel.fetchLocation(it.latitude, it.longitude) }
    }

    override fun onDestroyView() {
        contentView = null
        addressView = null
        progressView = null
        super.onDestroyView()
    }

    companion object {
        private const val INIT_MODEL = "init_model"

        fun newInstance(initModel: InitModel) = ConfirmLocationFragment().apply {
            arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
        }
    }
}
