/*
 * Runs a screen for choosing shortcuts: a two-row horizontal list of selected pills above a list
 * of unselected ones, both filled from flows in EditShortcutsViewModel. onCreateView must run
 * first because it stores the binding that every later step uses. onViewCreated then wires the
 * flow collectors, the toolbar, the search bar, the save button and the header padding, and starts
 * the fetch. Each pill click goes to the view model, which toggles the pill and rebuilds both
 * lists from selectedShortcuts. The fragment then shows or hides the save button by comparing
 * currentSelection with initialSelection. The same comparison decides whether back opens a discard
 * sheet.
 */
package com.application.zomato.gooutandroid.edit_shortcuts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.media3.exoplayer.G
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.bottomsheet.alert.AlertBottomSheet
import com.application.edition.commons.bottomsheet.alert.AlertBottomSheetData
import com.application.zomato.district.R
import com.application.zomato.eduikit.activity.BackPressHandler
import com.application.zomato.eduikit.pillsnippet.shortcut_pill.ShortcutsPillData
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.application.zomato.eduikit.utils.ViewRendererUtils
import com.application.zomato.eduikit.utils.collectWithLifecycle
import com.application.zomato.eduikit.utils.setupWithAdapter
import com.application.zomato.eduikit.utils.toColorInt
import com.application.zomato.gooutandroid.clickaction.EdClickActionHandler
import com.application.zomato.gooutandroid.databinding.EditShortcutsBinding
import com.quavaren.snippetregistrykt.protos.Color
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import javax.inject.Inject

/**
 * Hilt injects clickActionHandler through the generated Hilt_EditShortcutsFragment base class
 * before the fragment's views are created.
 */
@AndroidEntryPoint
class EditShortcutsFragment : Hilt_EditShortcutsFragment(), BackPressHandler {
    /**
     * Scoped to this fragment, so the selection state outlives view recreation for as long as the
     * fragment lives.
     */
    val viewModel: EditShortcutsViewModel by viewModels()

    @Inject
    lateinit var clickActionHandler: EdClickActionHandler

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: EditShortcutsBinding

    /**
     * Inflated without a parent; apply stores the binding before the root view is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = EditShortcutsBinding.inflate(inflater).apply { binding = this }.root

    /**
     * Built lazily on first use in onViewCreated, so the activity held in the WeakReference is the
     * one attached at that moment.
     */
    val selectedShortcutsAdapter: UniversalAdapter by lazy {
        UniversalAdapter(
            ViewRendererUtils.getPillViewRenderers(
                object : ActivityReference(WeakReference(activity)) {
                    // Order matters: the toggle must run before both rebuilds and before
                    // updateSaveButton, which compare against the updated selection.
                    override fun onShortcutsPillViewClicked(data: ShortcutsPillData?) {
                        viewModel.onShortcutPillClicked(data)
                        // Both lists are rebuilt from the same selectedShortcuts, so a pill leaves
                        // one list as it enters the other.
                        viewModel.updateSelectedShortcuts(viewModel.selectedShortcuts)
                        viewModel.updateUnselectedShortcuts(viewModel.selectedShortcuts)
                        // The scroll waits for layout so that position 0 refers to the newly set
                        // list rather than the stale one.
                        ActivityResolver.runAfterLayout(binding.selectedShortcutsRecyclerView) {
                            ActivityResolver.scrollToItem(binding.selectedShortcutsRecyclerView, 0)
                        }
                        updateSaveButton()
                    }
                },
                spanCount = 2
            )
        ).apply {
            // Both checks use data equality, so a pill whose data changes counts as a removal plus
            // an insertion, not an update. Items that are not ShortcutsPillData never match and
            // are always rebound.
            diffCallback = object : UniversalDiffCallback<UniversalRvData>() {
                override fun areItemsTheSame(
                    oldItem: UniversalRvData,
                    newItem: UniversalRvData
                ) = (oldItem is ShortcutsPillData && newItem is ShortcutsPillData &&
                        oldItem == newItem)

                override fun areContentsTheSame(
                    oldItem: UniversalRvData,
                    newItem: UniversalRvData
                ) = (oldItem is ShortcutsPillData && newItem is ShortcutsPillData &&
                        oldItem == newItem)
            }
        }
    }

    val unselectedShortcutsAdapter: UniversalAdapter by lazy {
        UniversalAdapter(
            ViewRendererUtils.getViewRenderers(
                object : ActivityReference(WeakReference(activity)) {
                    // Same flow as the selected list, but it does not scroll.
                    override fun onShortcutsPillViewClicked(data: ShortcutsPillData?) {
                        viewModel.onShortcutPillClicked(data)
                        viewModel.updateSelectedShortcuts(viewModel.selectedShortcuts)
                        viewModel.updateUnselectedShortcuts(viewModel.selectedShortcuts)
                        updateSaveButton()
                    }
                }
            )
        ).apply {
            diffCallback = object : UniversalDiffCallback<UniversalRvData>() {
                override fun areItemsTheSame(
                    oldItem: UniversalRvData,
                    newItem: UniversalRvData
                ) = (oldItem is ShortcutsPillData && newItem is ShortcutsPillData &&
                        oldItem == newItem)

                override fun areContentsTheSame(
                    oldItem: UniversalRvData,
                    newItem: UniversalRvData
                ) = (oldItem is ShortcutsPillData && newItem is ShortcutsPillData &&
                        oldItem == newItem)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collectors are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // restart with a new view.
        viewModel.toolbarData.collectWithLifecycle(viewLifecycleOwner) {
            binding.toolbar.setData(it)
        }
        viewModel.ncvData.collectWithLifecycle(viewLifecycleOwner) {
            binding.ncv.setData(it)
        }
        viewModel.selectedShortcutItems.collectWithLifecycle(viewLifecycleOwner) {
            selectedShortcutsAdapter.setData(it)
        }
        viewModel.unselectedShortcutItems.collectWithLifecycle(viewLifecycleOwner) {
            unselectedShortcutsAdapter.setData(it)
        }
        // Any emission closes the whole activity, not just this fragment.
        viewModel.closePageEvent.collectWithLifecycle(viewLifecycleOwner) {
            activity?.finish()
        }

        // Called after every collector is registered, so the results reach the adapters.
        viewModel.fetchShortcuts()

        ViewCompat.setOnApplyWindowInsetsListener(view, G(this))

        // Renderers that are not BaseViewRenderer are dropped before the list reaches the toolbar.
        binding.toolbar.setViewRendererList(
            ViewRendererUtils.getViewRenderers(ToolbarInteractionListener(WeakReference(requireActivity())))
                .filterIsInstance<BaseViewRenderer>()
        )

        binding.unselectedShortcutsRv.setupWithAdapter(requireContext(), unselectedShortcutsAdapter)

        binding.selectedShortcutsRecyclerView.apply {
            adapter = selectedShortcutsAdapter
            // Two horizontal rows, matching the spanCount of 2 given to the pill renderers.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            // Every item gets the same spacing, whatever its position.
            addItemDecoration(SpacingItemDecoration { _ ->
                AtomicInitHolder.getDimen(R.dimen.sushi_spacing_mini)
            })
        }

        binding.searchBar.setDtSearchBarListener(SearchBarListener(this))

        // Sets the starting state; with nothing changed yet, the button fades and slides out.
        updateSaveButton()
        binding.button.progressBartColor =
            Color("900", "grey").toColorInt()
        binding.button.setOnClickListener(ButtonClickListener(this))

        // Shows a shimmer layout on ncv; the ncvData collector later calls setData on the same
        // view.
        binding.ncv.showShimmer(R.layout.shimmer_edit_shortcuts)

        // Pushes the header below the toolbar once the toolbar's height is known
        binding.toolbarContainer.apply {
            // Height is not final until layout completes, so the padding waits for the listener.
            // Otherwise it is applied now, e.g. a toolbar height of 168px gives the header a top
            // padding of 168 while its other paddings are kept.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(LayoutChangeListener(this@EditShortcutsFragment))
            } else {
                binding.header.setPadding(
                    binding.header.paddingLeft,
                    height,
                    binding.header.paddingRight,
                    binding.header.paddingBottom
                )
            }
        }

        // The token is resolved against the fragment's context, so the colour follows the current
        // theme resources.
        binding.separator.setCustomColor(
            ActivityResolver.getColorFromToken(context, ColorToken.COLOR_BORDER_SUBTLE)
        )
    }

    // The save button is only shown while the selection differs from the initial one
    fun updateSaveButton() {
        // The button returns to hidden whenever currentSelection equals initialSelection again,
        // for example after the same pill is toggled twice.
        if (viewModel.currentSelection != viewModel.initialSelection) {
            binding.button.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(400)
        } else {
            // Fades out and slides down by size_100 over the same 400 ms used to show it.
            binding.button.animate()
                .alpha(0f)
                .translationY(AtomicInitHolder.getDimen(R.dimen.size_100).toFloat())
                .setDuration(400)
        }
    }

    /**
     * Returning true consumes the back press while the sheet is shown. Returning false lets the
     * host carry out its default back handling.
     */
    override fun handleBackPressed(): Boolean {
        if (viewModel.currentSelection != viewModel.initialSelection) {

            // A new sheet is built on each back press that finds unsaved changes.
            val alertBom = AlertBottomSheet().apply {
                alertData = AlertBottomSheetData(
                    title = ZTextData.create(
                        type = 26,
                        text = "Discard changes",
                        color = R.color.sushi_grey_050
                    ),
                    subtitle = ZTextData.create(
                        type = 13,
                        text = "Changes will not be saved. Do you want to proceed?",
                        color = R.color.sushi_grey_300
                    ),
                    primaryButton = ButtonData().apply {
                        text = "Discard"
                        type = "solid"
                        size = "medium"
                    },
                    secondaryButton = ButtonData().apply {
                        text = "Cancel"
                        type = "outline"
                        size = "medium"
                    }
                )
                interaction = object : AlertBottomSheet.Companion.AlertBottomSheetInteraction {
                    // Discard leaves without saving by finishing the activity.
                    override fun onPrimaryButtonClicked(bottomSheet: AlertBottomSheet) {
                        bottomSheet.dismissSheet()
                        activity?.finish()
                    }

                    // Cancel only closes the sheet, keeping the edits on screen.
                    override fun onSecondaryButtonClicked(bottomSheet: AlertBottomSheet) {
                        bottomSheet.dismissSheet()
                    }
                }
            }
            // childFragmentManager ties the sheet to this fragment's lifecycle.
            alertBom.showSheet(childFragmentManager, "AlertBottomSheet")

            return true
        } else {
            // The back press is tracked only when there are no pending changes; a null response or
            // null api_common_data skips tracking.
            viewModel.response?.api_common_data?.let { TrackingDataUtils.trackBackPress(it) }
        }

        return false
    }

    /**
     * Empty companion object with no members.
     */
    companion object
}
