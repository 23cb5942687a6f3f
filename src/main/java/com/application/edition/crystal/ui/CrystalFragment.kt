/*
 * Shows the crystal page. View setup wires the list adapter, app bar drag behaviour, header
 * renderers, window insets and a refresh-event observer. It then observes the view model's page
 * data and starts the first fetch only when no page is held yet. showPage renders each Resource:
 * status text, overlay billboard, list rows, header, gradient and wallet pass button. It also
 * posts page-load actions once per page object. A single main-looper handler carries header
 * updates and delayed actions, and onDestroyView clears it.
 */
package com.application.edition.crystal.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.HandlerCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.edition.commons.base.ActivityReference
import com.application.edition.crystal.databinding.FragmentCrystalBinding
import com.application.edition.crystal.utils.BillBoardSnippetMapper
import com.application.edition.crystal.vm.CrystalViewModel
import com.application.edition.crystal.wallet.GoogleWalletHandler
import com.application.zomato.eduikit.pass.type1.PassSnippetDataType1
import com.application.zomato.eduikit.utils.toGradientColorData
import com.google.android.material.appbar.AppBarLayout
import com.zomato.commons.helpers.BasePreferencesManager
import kotlinx.coroutines.launch
import com.application.zomato.eduikit.actionitem.OverlayContainerData
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.utils.CrystalRefreshEvent
import com.application.zomato.eduikit.utils.getSnippetRenderers
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.lang.ref.WeakReference

@AndroidEntryPoint
class CrystalFragment : Hilt_CrystalFragment() {

    /**
     * This is read back from the "init_model" argument in onViewCreated, where its deeplinkParams
     * seed the view model.
     */
    data class InitModel(
        val deeplinkParams: HashMap<String, String>? = null,
        val overlayContainerData: OverlayContainerData? = null
    ) : Serializable

    private val pageViewModel: CrystalViewModel by viewModels()
    lateinit var binding: FragmentCrystalBinding
    /**
     * This is the same object as binding, so it is usable only after onCreateView.
     */
    val headerBinding: FragmentCrystalBinding
        get() = binding
    var systemBarsInset = 0
    /**
     * These lazies chain. The first use of adapter in onViewCreated creates the interaction
     * provider, which creates the wallet handler, so all of them weakly hold the activity the
     * fragment is attached to at that moment.
     */
    private val walletHandler by lazy { GoogleWalletHandler(WeakReference(activity)) }
    val snippetInteractionProvider by lazy { CrystalInteractionProvider(WeakReference(activity), walletHandler) }
    private var gradientListener: GradientOffsetListener? = null
    private val adapter: UniversalAdapter by lazy {
        UniversalAdapter(getSnippetRenderers(snippetInteractionProvider))
    }
    /**
     * Header updates and delayed page-load actions both run through this handler, and
     * onDestroyView removes everything on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val refreshObserver = CrystalRefreshObserver(this)
    /**
     * Holds the page whose load actions were last posted. It is compared by identity, so a page
     * that LiveData redelivers to a recreated view does not post them twice. It also serves as the
     * token for those posts.
     */
    private var actionsScheduledFor: Any? = null

    fun getViewModel(): CrystalViewModel = pageViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCrystalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentContainer.layoutManager = LinearLayoutManager(view.context)
        binding.contentContainer.adapter = adapter
        (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            AppBarLayout.Behavior().apply { setDragCallback(CrystalDragCallback(this@CrystalFragment)) }
        // The header gets its own renderer list, built from the same interaction provider as the
        // list adapter.
        binding.headerSnippet.setViewRendererList(getSnippetRenderers(snippetInteractionProvider))
        // The pass button shows only once the wallet answers that it can take passes.
        walletHandler.fetchCanUseGoogleWalletApi()
        ViewCompat.setOnApplyWindowInsetsListener(view, CrystalWindowListener(this))
        EventBus.register(CrystalRefreshEvent, refreshObserver)
        pageViewModel.pageLiveData.observe(viewLifecycleOwner) { showPage(it) }
        // Only a view model holding no value starts a fetch, so a recreated view keeps the held
        // page. fetchData(null) keeps the post body that init has just set.
        if (pageViewModel.pageLiveData.value == null) {
            val initModel = arguments?.getSerializable("init_model") as? InitModel
            pageViewModel.init(initModel?.deeplinkParams)
            pageViewModel.fetchData(null)
        }
    }

    private fun showPage(resource: Resource<com.quavaren.snippetregistrykt.protos.CrystalResponse>) {
        val page = resource.data
        // LOADING shows the loading text only when no page is held; refreshPage sends loading with
        // the old page, so no text appears while that page stays visible. Any status other than
        // LOADING or SUCCESS shows the resource's message, even over a page kept offline.
        val message = when (resource.status) {
            Resource.Status.LOADING -> if (page == null) getString(com.application.zomato.district.R.string.crystal_loading) else null
            Resource.Status.SUCCESS -> null
            else -> resource.message
        }
        binding.statusView.text = message
        binding.statusView.visibility = if (message == null) View.GONE else View.VISIBLE
        val overlay = page?.overlay_container
        binding.crystalOverlay.visibility = if (overlay == null) View.GONE else View.VISIBLE
        val billboard = overlay?.let { BillBoardSnippetMapper.toBillBoardData(it) }
        binding.crystalOverlayTitle.text = billboard?.titleData?.text
        binding.crystalOverlaySubtitle.text = billboard?.subtitleData?.text
        val overlayButton = billboard?.buttonData
        binding.crystalOverlayButton.setButtonData(overlayButton)
        binding.crystalOverlayButton.visibility = if (overlayButton == null) View.GONE else View.VISIBLE
        // The overlay listeners are replaced on every render and built from this render's button
        // data, which may be null.
        binding.crystalOverlayButton.setOnClickListener(CrystalTrackingClickListener(this, overlayButton, 0))
        binding.crystalOverlay.setOnClickListener(CrystalClickListener(0, this, overlayButton))
        // Rows are replaced only when there is a page, so an error without one keeps the previous
        // rows.
        page?.let { adapter.setData(SnippetCurator.curate(it.results)) }
        // A later answer's header fades in over the one shown; the app bar then opens to show it.
        page?.header_?.takeIf { resource.status == Resource.Status.SUCCESS }?.let { SnippetCurator.curate(it).firstOrNull() }?.let { header ->
            if (binding.headerSnippet.currentData == null) binding.headerSnippet.setData(header)
            else handler.post(SnippetUpdateRunnable(binding.headerSnippet, header, this) { binding.appBar.setExpanded(true) })
        }
        // The old gradient listener is removed before any new one is added, so this code keeps at
        // most one on the app bar. A page without bg_gradient leaves none.
        gradientListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
        gradientListener = page?.bg_gradient?.let { toGradientColorData(it, null) }
            ?.let { GradientOffsetListener(this, it, GradientDrawable.RADIAL_GRADIENT) }
            ?.also { binding.appBar.addOnOffsetChangedListener(it) }
        val pass = page?.wallet_pass
        // The pass button needs both a pass in the page and the stored flag, which defaults to
        // false.
        val showPass = pass != null && BasePreferencesManager.getBoolean("should_show_google_wallet", false)
        binding.walletPassButton.visibility = if (showPass) View.VISIBLE else View.GONE
        // This listener is set even when the button is hidden, and it uses the pass from this
        // render.
        binding.walletPassButton.setOnClickListener { snippetInteractionProvider.onPassSelected(PassSnippetDataType1(pass)) }
        // Each action is posted with the page as token and runs after its own delay in
        // milliseconds. That token lets hasMessages(0, page) in onDestroyView tell whether any
        // action is still waiting.
        if (resource.status == Resource.Status.SUCCESS && page != null && page !== actionsScheduledFor) {
            actionsScheduledFor = page
            page.page_load_actions?.forEach { HandlerCompat.postDelayed(handler, CrystalActionRunnable(0, this, it), page, it.delay.toLong()) }
        }
    }

    class CrystalInteractionProvider(
        reference: WeakReference<out Any?>,
        private val walletHandler: GoogleWalletHandler? = null
    ) : ActivityReference(reference) {
        fun onActionItemClicked(actionItemData: ActionItemData?) = handleAction(actionItemData)

        /**
         * The wallet call is launched in the referenced activity's lifecycle scope, and skipped
         * when that activity is null.
         */
        fun onPassSelected(type: PassSnippetDataType1?) {
            activity?.lifecycleScope?.launch { walletHandler?.onPassSnippetClicked(type) }
        }
    }

    override fun onDestroyView() {
        // This matches the register in onViewCreated, so the observer does not outlive the view.
        EventBus.unregister(CrystalRefreshEvent, refreshObserver)
        // Page-load actions that have not run yet are scheduled again when the view comes back.
        if (actionsScheduledFor?.let { handler.hasMessages(0, it) } == true) actionsScheduledFor = null
        // Clears every pending header update and page-load action, so none runs against the
        // destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
