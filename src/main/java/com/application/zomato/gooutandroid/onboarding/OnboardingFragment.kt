/*
 * Shows the onboarding list from OnboardingViewModel and lets the user pick items before
 * submitting. Tapping a type-19 image-text snippet toggles its id in the view model, and the
 * button is enabled only while at least one id is picked. The button submits the picks. On
 * completion the fragment runs the returned click action, if there is one, and then finishes its
 * activity. The binding exists only between onCreateView and onDestroyView.
 */
package com.application.zomato.gooutandroid.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.edition.commons.base.BaseSnippetInteraction
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.application.zomato.eduikit.utils.createViewRenderers
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.application.zomato.gooutandroid.databinding.HomeOnboardingBinding
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

/**
 * First start: the user picks the categories they like, and the server's answer says where to go next.
 */
@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment() {

    /**
     * Null outside the view's lifetime; getBinding throws IllegalStateException if it is called
     * then.
     */
    private var binding: HomeOnboardingBinding? = null

    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * Lazy and scoped to the fragment, so a view created after onDestroyView reuses the same
     * adapter.
     */
    private val adapter by lazy {
        UniversalAdapter(createViewRenderers(object : BaseSnippetInteraction(WeakReference(this)) {
            override fun onZV2ImageTextSnippetType19Clicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType19?) {
                viewModel.toggle(data?.id)
                // Recomputed after every toggle: picking one item enables the button, and
                // un-picking it again disables it.
                binding?.button?.isEnabled = viewModel.selectedIds.isNotEmpty()
            }
        }, lifecycleOwner = this))
    }

    fun getBinding(): HomeOnboardingBinding = checkNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = HomeOnboardingBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, androidx.camera.core.z0(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter
        binding.ncv.setActionListener(null, object : NoContentView.NoContentListener {
            override fun onRetry() = viewModel.fetchData()
        })
        // Taken from the picks held by the surviving view model, so a recreated view keeps the
        // right button state.
        binding.button.isEnabled = viewModel.selectedIds.isNotEmpty()
        binding.button.setOnClickListener { viewModel.submit() }
        viewModel.items.observe(viewLifecycleOwner) { adapter.setData(it) }
        viewModel.ncvState.observe(viewLifecycleOwner) { binding.ncv.setState(it, adapter) }
        viewModel.completedEvent.observe(viewLifecycleOwner) { action ->
            val activity = activity ?: return@observe
            action?.let { AppContextHolder.communicator.handleClickAction(activity, ActionItemMapper.toActionItemData(it)) }
            activity.finish()
        }
        // Fetches only when nothing has loaded yet; a recreated view re-observes the kept items
        // instead.
        if (viewModel.items.value == null) viewModel.fetchData()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
