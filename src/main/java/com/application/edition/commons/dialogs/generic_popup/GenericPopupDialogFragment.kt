/*
 * Shows a popup card with a title, a list of items and a close icon, sized to the screen and
 * rendered from the view model's InitModel. onCreateView inflates and keeps the binding, and
 * onViewCreated then wires the list and close icon, sizes and dims the window and caps the list
 * height. It then collects initModelState, re-rendering the title, items and background on each
 * value.
 */
package com.application.edition.commons.dialogs.generic_popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.databinding.FragmentDtGenericPopupBinding
import com.application.zomato.district.R
import com.application.zomato.eduikit.utils.EdListFactory
import com.application.zomato.eduikit.utils.collectInLifecycle
import com.application.zomato.eduikit.utils.setData
import com.application.zomato.eduikit.utils.setupRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDeviceHeight
import com.zomato.ui.atomiclib.utils.getDeviceWidth
import com.zomato.ui.atomiclib.utils.setBackDrawable
import com.zomato.ui.atomiclib.utils.toColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import java.lang.ref.WeakReference

open class GenericPopupDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; later steps use safe calls, so they do nothing while it is null.
     */
    private var binding: FragmentDtGenericPopupBinding? = null

    private val viewModel: GenericPopupViewModel by viewModels()

    /**
     * Built on first use, which is when the adapter is created, holding the activity only through
     * a weak reference.
     */
    private val snippetInteractionProvider by lazy {
        ActivityReference(WeakReference(this.activity))
    }

    /**
     * Lazy, so it is first created when onViewCreated hands it to the recycler view and is reused
     * for every later update.
     */
    private val adapter by lazy {
        UniversalAdapter(
            initList = EdListFactory.createItems(
                baseInteractionListener = this.snippetInteractionProvider
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentDtGenericPopupBinding.inflate(inflater).apply {
        this@GenericPopupDialogFragment.binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            recyclerView.run {
                setupRecyclerView(
                    rv = this,
                    ctx = this@GenericPopupDialogFragment.context,
                    adapter = this@GenericPopupDialogFragment.adapter
                )
            }

            crossIcon.run {
                setOnClickListener { dismiss() }
            }
        }

        dialog?.window?.run {
            // For example, a 1080 px wide device gives 918 px, which is then capped at
            // maxDialogWidth.
            val width = (getDeviceWidth() * 0.85f).toInt()
            setLayout(if (width > maxDialogWidth) maxDialogWidth else width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window lets the rounded background later set on the root show as the
            // visible card.
            setBackgroundDrawableResource(R.color.color_transparent)
            setDimAmount(0.87f)
        }

        // Caps the list height relative to the screen height
        binding?.root?.let { root ->
            val set = ConstraintSet()
            // The root's current constraints are copied here, edited, and written back by applyTo;
            // without applyTo the cap is lost.
            set.clone(root)
            binding?.let {
                val constraintId = it.recyclerView.id
                // For example, a 2000 px tall screen caps the list at 1400 px, and taller content
                // scrolls.
                val recyclerViewMaxHeight = (getDeviceHeight() * 0.7f).toInt()
                set.getConstraint(constraintId).layout.heightMax = recyclerViewMaxHeight
            }
            set.applyTo(root)
        }

        viewModel.initModelState.collectInLifecycle(viewLifecycleOwner) { initModel ->
            binding?.run {
                title.setData(initModel?.title, isPrimaryAlignment = false)
                // A null model or null results empties the list, so no stale rows remain.
                if (initModel != null && initModel.results != null) {
                    adapter.clearAndAddItems(initModel.results)
                } else {
                    adapter.clearItems()
                }

                setBackDrawable(
                    cornerRadius = AtomicInitHolder.getDimen(R.dimen.dimen_16),
                    color = context?.let { it.toColor(initModel?.bgColor) ?: context.getColorFromToken(colorToken = ColorToken.COLOR_SURFACE_SECONDARY) }
                        ?: context.getColorFromToken(colorToken = ColorToken.COLOR_SURFACE_SECONDARY),
                    view = root
                )
            }
        }
    }

    companion object {
        /**
         * Resolved once, when the companion object is first initialized.
         */
        private val maxDialogWidth = AtomicInitHolder.getDimen(dimenId = R.dimen.size_400)
    }

    /**
     * Every field is optional, and Serializable allows storage in saved state.
     */
    data class InitModel(
        val title: ZTextData? = null,
        val results: List<UniversalRvData>? = null,
        val bgColor: ColorData? = null
    ) : Serializable
}
