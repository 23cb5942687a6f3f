package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.android.zcommons.apiservice.ApiService
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.ActionItemListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSectionDecoration
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import java.lang.ref.WeakReference

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ActionItemListener {
    private var bottomSheetData: GenericFormBottomSheetData? = null
    private var viewModel: GenericFormBottomSheetVM? = null
    private var audioRecordingViewModel: AudioRecordingViewModel2? = null
    private var audioPlayerViewModel: AudioPlayerViewModel2? = null
    private var adapter: UniversalAdapter? = null
    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var pageLoaderContainer: FrameLayout
    /**
     * This stays 0 until onViewCreated resolves the primary background token.
     */
    private var backgroundColor = 0
    private lateinit var separator: NitroZSeparator
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * The listener is created once per fragment instance, not once per view. The same object is
     * attached each time the view is created.
     */
    private val scrollListener = RecyclerScrollListener()
    private lateinit var backButton: ZIconFontTextView
    private lateinit var crossButton: ZIconFontTextView
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var closeButton: ZIconFontTextView
    private lateinit var dataContainer: View
    private var bottomStickySnippetSeparator: View? = null
    private lateinit var bottomButton: ZButton
    private lateinit var bottomButton2: ZButton
    private lateinit var bottomButtonContainer2: FrameLayout
    private lateinit var bottomButtonContainer: FrameLayout
    private lateinit var bottomDivider: View
    private lateinit var bottomContainer: LinearLayout
    private lateinit var titleSubtitleContainer: LinearLayout
    private lateinit var recyclerView: RecyclerView
    private var recyclerViewContainer: FrameLayout? = null
    private lateinit var progressView: ZProgressView
    private lateinit var refreshView: ZProgressView
    private var bottomStickySnippetContainer: FrameLayout? = null
    private var bottomSnippetStubContainer: FrameLayout? = null
    private lateinit var horizontalButtonsLayout: LinearLayout
    private lateinit var header: View
    private lateinit var actionsLayout: LinearLayout
    private lateinit var emptyView: View
    private lateinit var errorOverlay: View
    private lateinit var errorView: GenericFormErrorView
    private lateinit var subtitle: ZTextView
    private lateinit var subtitleText: ZTextView
    private var ctaButton: ZButton? = null
    private var tabSnippet: ZTabSnippetType5? = null
    private var constraintLayout: ConstraintLayout? = null

    /**
     * Declared final, so subclasses cannot replace this view wiring. They can still override
     * getSnippetHelper.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The root may not exist in every layout, so the elevation is set only when it is found.
        view.findViewById<ConstraintLayout>(R.id.root)?.elevation =
            ResourceUtils.getDimension(R.dimen.sushi_spacing_pico).toFloat()

        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        // dataContainer must be assigned before this line: getDataContainer() reads a lateinit
        // field and would throw UninitializedPropertyAccessException if the order were swapped.
        bottomButton = getDataContainer().findViewById(R.id.bottom_button)
        titleSubtitleContainer = getDataContainer().findViewById(R.id.titleSubtitleContainer)
        bottomButton2 = getDataContainer().findViewById(R.id.bottom_button2)
        bottomButtonContainer = getDataContainer().findViewById(R.id.bottom_button_container)
        bottomButtonContainer2 = getDataContainer().findViewById(R.id.bottom_button_2_container)
        bottomDivider = getDataContainer().findViewById(R.id.bottom_shadow)
        bottomContainer = getDataContainer().findViewById(R.id.form_bottom_container)
        errorView = getDataContainer().findViewById(R.id.gbs_custom_error_overlay)
        overlay = getDataContainer().findViewById(R.id.gbs_overlay)
        header = getDataContainer().findViewById(R.id.header)
        progressView = getDataContainer().findViewById(R.id.progress)
        recyclerView = getDataContainer().findViewById(R.id.recycler_view)
        recyclerViewContainer = getDataContainer().findViewById(R.id.rv_container)
        // These lookups depend on header being assigned above. The header views are searched
        // inside the header only, not across the whole sheet.
        backButton = getHeader().findViewById(R.id.backButton)
        closeButton = getHeader().findViewById(R.id.closeButton)
        subtitle = getHeader().findViewById(R.id.subtitle)
        subtitleText = getHeader().findViewById(R.id.title)
        ctaButton = getHeader().findViewById(R.id.right_button)
        refreshView = getDataContainer().findViewById(R.id.progress_1)
        coordinatorLayout = view.findViewById(R.id.bts_coordinator)
        actionsLayout = getDataContainer().findViewById(R.id.container)
        separator = getDataContainer().findViewById(R.id.separator)
        pageLoaderContainer = getDataContainer().findViewById(R.id.page_loader_container)
        tabSnippet = view.findViewById(R.id.tabType5)
        constraintLayout = view.findViewById(R.id.bottom_sticky_snippet)
        bottomStickySnippetSeparator = view.findViewById(R.id.bottom_sticky_snippet_separator)
        bottomStickySnippetContainer = view.findViewById(R.id.bottom_sticky_snippet_container)
        bottomSnippetStubContainer = view.findViewById(R.id.bottomSnippetStub_container)
        horizontalButtonsLayout = view.findViewById(R.id.horizontal_buttons_ll)
        emptyView = view.findViewById(R.id.left_bottom_button)
        errorOverlay = view.findViewById(R.id.right_bottom_button)

        // This runs only after every lookup above has completed. getView() is null-checked, so no
        // root setup happens without a view.
        getView()?.let { setupRootView(it, computeSheetHeight()) }
        backgroundColor = ActivityResolver.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
        // The recordings directory is the external cache path. It is null when there is no context
        // or no external storage, and the factory receives that null as is.
        audioRecordingViewModel = ViewModelProvider(
            this,
            AudioRecordingViewModel.Factory(
                context?.externalCacheDir?.absolutePath,
                RetrofitHelper.createService(ApiService::class.java, tag),
            ),
        ).get(AudioRecordingViewModel::class.java)
        pageLoaderContainer.setOnClickListener(PageLoaderClickListener())

        ActivityResolver.applyPadding(
            ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
            0,
            getBottomContainer(),
        )
        getRecyclerView().addOnScrollListener(scrollListener)
        ActivityResolver.addScrollListener(getRecyclerView(), CompletelyVisibleScrollListener(this))

        // The impression fires once per view creation, and only if bottomSheetData was set before
        // this point.
        bottomSheetData?.let {
            // The tracker is only available once the atomic UI kit has been configured
            val initConfig: AtomicInitConfig? =
                if (AtomicInitHolder.config != null) AtomicInitConfig else null
            initConfig?.trackEvent(it, "impression")
        }
    }

    /**
     * Each call builds a new decoration. It captures whatever adapter is set at that moment, which
     * may be null. It keeps the context only weakly and always uses a transparent background, not
     * backgroundColor.
     */
    open fun getSnippetHelper(): SnippetSectionDecoration = SnippetSectionDecoration(
        SnippetActionHandler(
            adapter = adapter,
            context = WeakReference(requireContext()),
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.color_transparent),
        ),
    )

    /**
     * These accessors return lateinit views and throw if called before onViewCreated has assigned
     * them.
     */
    fun getBottomButton(): ZButton = bottomButton

    fun getBottomButton2(): ZButton = bottomButton2

    fun getBottomContainer(): LinearLayout = bottomContainer

    /**
     * The view model's sheet data takes precedence. The fragment's own data is used only when the
     * view model or its data is absent.
     */
    fun getSheetType(): String? {
        return viewModel?.getBottomSheetData?.type ?: bottomSheetData?.type
    }

    fun getDataContainer(): View = dataContainer

    fun getHeader(): View = header
}
