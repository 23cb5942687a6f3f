/*
 * Hosts the edit-profile screen. It checks and binds the layout by hand, shows the view model's
 * items in a recycler list, and lets the user edit text fields, pick values from a bottom sheet or
 * date picker, and choose a profile image. Each edit is stored in viewModel.inputs under the
 * field's id and then re-renders the submit button, which is enabled only while the view model
 * reports changed fields. Image picks go through an activity-result launcher to the upload view
 * model, whose loading and result streams patch the profile image item in place. A global layout
 * listener slides the bottom button above the soft keyboard, and onDestroyView removes that
 * listener and clears both bindings.
 */
package com.application.zomato.gooutandroid.edit_profile

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.media3.exoplayer.scheduler.e_2
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.utils.header.SnippetHeaderHelper
import com.application.edition.commons.utils.observeFlow
import com.application.zomato.district.R
import com.application.zomato.eduikit.activity.BackPressHandler
import com.application.zomato.eduikit.base.atoms.EdIdentificationData
import com.application.zomato.eduikit.custom.SingleSnippetLayout
import com.application.zomato.eduikit.databinding.EdDetailsBinding
import com.application.zomato.eduikit.imagesnippet.type_profile.EdImageSnippetDataTypeProfile
import com.application.zomato.eduikit.imagesnippet.type_profile.EdImageSnippetLoadingPayload
import com.application.zomato.eduikit.imagesnippet.type_profile.EdImageSnippetUriPayload
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.textfieldsnippet.common.DTSelectorBottomSheet
import com.application.zomato.eduikit.textfieldsnippet.common.DTSelectorBottomSheetData
import com.application.zomato.eduikit.textfieldsnippet.common.DTSelectorBottomSheetInteraction
import com.application.zomato.eduikit.textfieldsnippet.common.EdListItem2Data
import com.application.zomato.eduikit.textfieldsnippet.type2.EdTextFieldSnippetDataType2
import com.application.zomato.eduikit.utils.EdAdapterFactory
import com.application.zomato.eduikit.utils.EduDataMapper
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.application.zomato.eduikit.utils.bindButton
import com.application.zomato.gooutandroid.databinding.EditProfileBinding
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadHandlerViewmodel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.datepicker.MaterialDatePicker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment(),
    ViewTreeObserver.OnGlobalLayoutListener, BackPressHandler {

    companion object

    val viewModel: EditProfileViewmodel by viewModels()
    val imageUploadViewModel: ImageUploadHandlerViewmodel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a safe call, so
     * callbacks that arrive after the view is gone do nothing.
     */
    var binding: EditProfileBinding? = null
    var headerBinding: EdDetailsBinding? = null
    /**
     * Holds the text field last reported as selected, or null once a callback arrives with
     * selectionCriteria false.
     */
    var selectedSnippet: EdTextFieldSnippetDataType2? = null
    /**
     * The lift last applied to the bottom container, in pixels. A value of 0 means it rests in
     * place, and a new view starts at 0 again.
     */
    private var liftedHeight = 0

    /**
     * Registered while the fragment is being constructed, because result launchers must be
     * registered before the fragment is created. The picked content goes to
     * ImagePickResultCallback.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ImagePickResultCallback(this)
    )

    /**
     * Built lazily, so the first access happens in onViewCreated. By then the listener declared
     * below has been initialised, even though it comes later in the class.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            EdAdapterFactory.createAdapter(listener)
        )
    }

    private val listener = object : ActivityReference(WeakReference(activity)) {
        override fun onTextChanged(text: CharSequence?, model: EdTextFieldSnippetDataType2?) {
            // A null text becomes the string "null" through toString. A model without an id is not
            // recorded, but the button is still refreshed.
            val textValue = text.toString()
            model?.identity?.id?.let { fieldId ->
                viewModel.inputs[fieldId] = textValue
            }

            updateSubmitButton()
        }

        override fun onSelectedSnippet(
            selectionCriteria: Boolean,
            snippetModel: EdTextFieldSnippetDataType2?
        ) {
            selectedSnippet = if (selectionCriteria) {
                snippetModel
            } else null
            // The e_2 task is posted to the recycler view's queue rather than run inline, so it
            // runs after this callback returns.
            binding?.recyclerView?.post(e_2(this@EditProfileFragment, 1))
        }

        override fun showDatePicker(datePicker: MaterialDatePicker<Long>) {
            (this@EditProfileFragment.activity as? AppCompatActivity)?.let {
                datePicker.show(it.supportFragmentManager, "DatePicker")
            }
        }

        override fun showSelectorSheet(
            selectorData: DTSelectorBottomSheetData?,
            identificationData: EdIdentificationData?
        ) {
            // The selector data travels as a serializable argument under "init_model". The chosen
            // item comes back through a SelectorInteraction tied to this field's identification
            // data.
            this@EditProfileFragment.activity?.supportFragmentManager?.let { fm ->
                with(DTSelectorBottomSheet()) {
                    arguments = Bundle().apply {
                        putSerializable("init_model", selectorData)
                    }
                    interaction =
                        this@EditProfileFragment.SelectorInteraction(this@EditProfileFragment, identificationData)
                    show(fm, "SelectorBottomSheet")
                }
            }
        }

        override fun onImagePick(imageItemData: ActionItemData?) {
            // Opens the system content picker filtered to image MIME types. The passed item data
            // is not used.
            imagePickerLauncher.launch("image/*")
        }

        override fun onProfileUpdated(response: ActionItemData?) {
            response?.actionType
            super.onProfileUpdated(response)
        }
    }

    /**
     * Re-renders the button from scratch on every call. For example, one edited field gives a
     * non-empty changedFields, so the button turns black on white and is enabled. When nothing has
     * changed, it turns grey and is disabled. Text, size and type are the same in both cases.
     */
    private fun updateSubmitButton() {
        val changedFields = viewModel.changedFields
        val isEnabled = changedFields.isNotEmpty()

        // Manually toggle colors/state
        if (isEnabled) {
            binding?.bottomContainerButton?.button?.bindButton(
                ButtonData().apply {
                    text = "Update profile"
                    color = ColorData("black", "500")
                    bgColor = ColorData("white", "500")
                    size = "medium"
                    type = "solid"
                }
            )
        } else {
            binding?.bottomContainerButton?.button?.bindButton(
                ButtonData().apply {
                    text = "Update profile"
                    color = ColorData("grey", "700")
                    bgColor = ColorData("grey", "400")
                    size = "medium"
                    type = "solid"
                }
            )
        }

        binding?.bottomContainerButton?.setProgressBartColor(ColorData("black", "500"))

        // The enabled flag, not only the colours, is what stops clicks while nothing has changed.
        binding?.bottomContainerButton?.button?.isEnabled = isEnabled
    }

    /**
     * Receives the choice made in the selector sheet. It writes the choice back into the matching
     * text field item and into the view model's inputs.
     */
    private inner class SelectorInteraction(
        val fragment: EditProfileFragment,
        val identity: EdIdentificationData?
    ) : DTSelectorBottomSheetInteraction {

        override fun onItemSelected(model: EdListItem2Data?) {
            model?.let { data ->
                adapter.items.find {
                    it is EdTextFieldSnippetDataType2 && it.identity?.id == identity?.id
                }?.let { item ->
                    with(item as EdTextFieldSnippetDataType2) {
                        // The item's value takes the entry's leftIcon, while the stored input
                        // takes leftText.
                        value = data.leftIcon
                        // A null identity falls back to an empty key.
                        viewModel.inputs[identity?.id ?: ""] =
                            data.leftText
                        val index = adapter.items.indexOf(item)
                        // Only the changed row is redrawn, not the whole list.
                        adapter.notifyItemChanged(index)
                        updateSubmitButton()
                    }
                }
            }
        }

        override fun onCancel() {}
    }

    /**
     * Sends the tracking data of the last response, if one exists, and always returns false.
     */
    override fun onBackPressed(): Boolean {
        viewModel.response?.api_common_data?.let {
            TrackingDataUtils.sendApiCommonData(it)
        }

        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_edit_profile, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.appbar_layout
        // Each view that is found moves missingId on to the next required view, so a failure names
        // the first view that is absent. For example, if the app bar and bottom container exist
        // but the button does not, the error names bottom_container_button.
        if (view.findViewById<AppBarLayout>(R.id.appbar_layout) != null) {
            missingId = R.id.bottom_container
            val bottomContainer = view.findViewById<FrameLayout>(R.id.bottom_container)
            if (bottomContainer != null) {
                missingId = R.id.bottom_container_button
                val bottomContainerButton =
                    view.findViewById<ZButtonWithLoader>(R.id.bottom_container_button)
                if (bottomContainerButton != null) {
                    missingId = R.id.collapsingToolbar
                    if (view.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar) != null) {
                        missingId = R.id.header_container
                        if (view.findViewById<SingleSnippetLayout>(R.id.header_container) != null) {
                            missingId = R.id.ncv
                            val ncv = view.findViewById<NoContentView>(R.id.ncv)
                            if (ncv != null) {
                                missingId = R.id.recycler_view
                                val recyclerView =
                                    view.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)
                                if (recyclerView != null) {
                                    missingId = R.id.toolbar_container
                                    if (view.findViewById<SingleSnippetLayout>(R.id.toolbar_container) != null) {
                                        // The root must be a CoordinatorLayout. Only four of the
                                        // child views are kept in the binding; the others are only
                                        // checked for presence.
                                        val root = view as CoordinatorLayout
                                        binding = EditProfileBinding(
                                            root,
                                            bottomContainer,
                                            bottomContainerButton,
                                            ncv,
                                            recyclerView
                                        )
                                        headerBinding = EdDetailsBinding.bind(root)
                                        // Registered once per view here and removed in
                                        // onDestroyView, so a recreated view does not stack
                                        // listeners.
                                        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(this)
                                        return binding?.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent. Inflation then fails with the resource name
        // in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.let {
            EduDataMapper.setupRecyclerView(it, context, adapter, null)
        }

        // Header setup runs only when the header binding exists. Binding happens later, in the
        // headerData observer.
        if (headerBinding != null) {
            SnippetHeaderHelper.setupHeader(
                this@EditProfileFragment,
                binding?.root,
                null
            )
        }

        binding?.ncv?.setActionListener(
            null,
            EditProfileNoContentListener(this)
        )

        binding?.bottomContainerButton?.setOnClickListener(UpdateProfileClickListener(this))

        // Sets the initial state before any data arrives. With no changed fields, the button
        // starts disabled.
        updateSubmitButton()
        ViewCompat.setOnApplyWindowInsetsListener(view, EditProfileInsetsListener(this))

        observeFlow(viewModel.items) { data ->
            if (data != null) {
                adapter.setItems(data)
            }
        }

        observeFlow(viewModel.headerData) { headerData ->
            headerBinding?.let { header ->
                SnippetHeaderHelper.bindHeader(
                    this@EditProfileFragment,
                    headerData,
                    header.snippetContainer,
                    header.headerLayout
                )
            }
        }

        observeFlow(viewModel.ncvState) {
            binding?.ncv?.setState(it, adapter)
        }

        observeFlow(viewModel.submitLoading) {
            binding?.bottomContainerButton?.setLoading(null, it)
        }

        observeFlow(imageUploadViewModel.isUploading) {

            // Only the first profile image item is patched, with a payload rather than a full
            // rebind. A list without one ignores the update.
            val index = adapter.items.indexOfFirst {
                it is EdImageSnippetDataTypeProfile
            }
            if (index != -1) {
                adapter.updateItem(index, EdImageSnippetLoadingPayload(it))
            }
        }


        // After a successful update, the listener is told, a toast is shown and the screen is left
        // through the activity's back press.
        viewModel.updateResult.observe(viewLifecycleOwner) {
            listener.onProfileUpdated(it)
            Toast.makeText(activity, "Your profile has been updated successfully!", Toast.LENGTH_SHORT).show()
            activity?.onBackPressed()
        }

        imageUploadViewModel.uploadResultLiveData.observe(viewLifecycleOwner) {
            val uri = it?.imageUri

            val index = adapter.items.indexOfFirst {
                it is EdImageSnippetDataTypeProfile
            }
            if (index != -1) {
                // The image row gets a new URI only when the result carries one. The field input
                // is still written either way.
                if (uri != null) {
                    adapter.updateItem(index, EdImageSnippetUriPayload(uri))
                }
            }

            viewModel.imageFieldId?.let { fieldId ->
                viewModel.inputs[fieldId] = it?.ephemeralUploadId.orEmpty()
            }
            updateSubmitButton()
        }

        // Called after every observer is attached, so the first emissions of each stream reach the
        // views.
        viewModel.fetchData()
    }


    override fun onDestroyView() {
        binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        binding = null
        headerBinding = null
        // Reset so that a recreated view starts with its bottom container unlifted.
        liftedHeight = 0
        super.onDestroyView()
    }

    // Lifts the bottom container above the soft keyboard once it covers more than 15% of the root height.
    override fun onGlobalLayout() {
        val r = Rect()
        binding?.root?.getWindowVisibleDisplayFrame(r)
        val root = binding?.root
        val screenHeight = if (binding == null || root == null) 0 else root.height
        // Measures how far the keyboard reaches into the root. For example, with root height 2000,
        // visible bottom 1100 and bottom padding 40, diff is 860. Adding the dimen_16 margin, say
        // 48 px, gives a height of 908.
        val diff = screenHeight - r.bottom - (binding?.bottomContainer?.paddingBottom ?: 0)
        val margins = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16)
        val height = diff + margins
        val currentTranslation = (binding?.bottomContainer?.translationY ?: 0f).toInt()

        // The threshold is 15% of the root height, so 300 for a 2000 px root. A height of 908
        // lifts the container, while a closed keyboard gives a small or negative height and falls
        // through to the reset branch.
        if (height > screenHeight * 0.15) {
            // Skipping an unchanged height stops the animation from restarting on every layout
            // pass while the keyboard stays open.
            if (height == liftedHeight) return
            liftedHeight = height
            // Re-submits a copy of the current items, posted so that it runs after this layout
            // pass.
            binding?.recyclerView?.post { adapter.setItems(ArrayList(adapter.items)) }
            // Animates from the current translation rather than from zero, so a lift that is cut
            // short continues smoothly.
            val animator = ValueAnimator.ofInt(currentTranslation, -height)
            animator.duration = 200
            animator.addUpdateListener(BottomContainerAnimationListener(binding?.bottomContainer))
            animator.start()
        } else {
            // The reset branch animates toward 0 on every layout pass in which the keyboard is
            // below the threshold.
            liftedHeight = 0
            val animator = ValueAnimator.ofInt(currentTranslation, 0)
            animator.duration = 200
            animator.addUpdateListener(BottomContainerAnimationListener(binding?.bottomContainer))
            animator.start()
        }
    }

}
