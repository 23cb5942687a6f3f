package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.zomato.district.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.bottomsheets.BottomSheetHelper
import com.zomato.android.zcommons.dateRangePicker.BottomContainerColorObserver
import com.zomato.android.zcommons.dialogs.BgColorObserver
import com.zomato.android.zcommons.dialogs.ForceHideKeyboardObserver
import com.zomato.android.zcommons.dialogs.ResolveClickWithListenerObserver
import com.zomato.android.zcommons.faq.views.FaqSheetObserver
import com.zomato.android.zcommons.faq.views.HorizontalBottomButtonObserver
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.utils.BottomSheetEventSource
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel2
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.LiveDataBinder
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.DeviceUtils
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.setSectionPadding
import com.zomato.ui.lib.data.interfaces.ActionItemListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextViewRendererType75
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.TextSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5VR
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2VR
import com.zomato.ui.lib.snippets.loaderVR.GenericLoaderVR
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.LayoutAnimationHelper
import com.zomato.ui.lib.utils.ViewRendererUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.AudioPlayerRecorderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR

/**
 * A bottom sheet that renders form snippets from GenericFormBottomSheetData, given either inline
 * or through an API url, and binds the view model's LiveData to the list, the header and the
 * bottom CTA area.
 */
open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ActionItemListener {

    private lateinit var shadowView: View
    private lateinit var container: LinearLayout
    private lateinit var separator: NitroZSeparator
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var crossButton: ZIconFontTextView
    private lateinit var closeButton: ZIconFontTextView
    var commonsKitTag: String? = null
    var bottomSheetData: GenericFormBottomSheetData? = null
    private var backgroundColor = 0

    protected lateinit var audioRecordingViewModel: AudioRecordingViewModel2
    protected lateinit var audioPlayerViewModel: AudioPlayerViewModel2

    /**
     * The same lifecycle observer is handed to the timer renderer, so timers follow this sheet's
     * lifecycle.
     */
    val lifecycleObserver = ZLifecycleObserver()

    /**
     * Built with this sheet, and registered on the event bus once the list is set up.
     */
    val callback: FormSheetEventObserver = FormSheetEventObserver(this)
    private var viewModel: GenericFormBottomSheetVM? = null
    private var tabSnippet: ZTabSnippetType5? = null
    private var adapter: UniversalAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an activity, all setup is skipped, including reading bottomSheetData.
        if (activity == null) {
            return
        }
        // Saved state takes priority over arguments, so a recreated sheet reads "init_model" from
        // its own saved bundle. The safe cast turns a missing or wrongly typed value into null,
        // which then takes the no-data path.
        val bundle = savedInstanceState ?: arguments
        bottomSheetData = bundle?.getSerializable("init_model") as? GenericFormBottomSheetData
        commonsKitTag = bottomSheetData?.type
        // A sheet without its own bgColor shows the separator and paints both the background view
        // and the container with the default backgroundColor.
        bottomSheetData?.bgColor?.let {
            applyBgColor(it)
        } ?: run {
            separator.visibility = View.VISIBLE
            getBackgroundView().setBackgroundColor(backgroundColor)
            container.setBackgroundColor(backgroundColor)
        }
        // Extra dim is applied only when the flag is exactly true. With no custom amount it falls
        // back to 0.9. If the dialog or its window is null, nothing is applied.
        if (bottomSheetData?.shouldAllowExtradim == true) {
            dialog?.window?.let {
                it.setDimAmount(bottomSheetData?.customWindowDimAmount ?: 0.9f)
            }
        }
        // Neither inline items nor an API url means there is nothing to render, so the sheet is
        // set up empty and never reaches the adapter, observers or content load below. The
        // throwable is only logged, not thrown, so the sheet still opens.
        if (bottomSheetData?.items == null && bottomSheetData?.apiData?.url == null) {
            initSheet()
            if (androidx.compose.foundation.text.y.a != null) {
                CrashLogger.log(
                    Throwable(
                        "Generic form bottom sheet opened with no data " +
                            "where type is ${bottomSheetData?.type} and header title is " +
                            bottomSheetData?.header?.title?.text
                    )
                )
            }
        } else {
            showMainContent()
            // The close button is hidden whenever there is content to show; only the empty path
            // keeps it.
            closeButton.visibility = View.GONE
            // Everything in this block needs a view model. If it is null, the adapter,
            // RecyclerView setup, cancel listener and EventBus registration are all skipped, and
            // every observer below is skipped through its own ?. call.
            viewModel?.run {
                val dataList =
                    arrayListOf(
                        TimerSnippetType2VR(this, lifecycleObserver),
                        RadioButtonVRType7(this),
                        AudioPlayerRecorderVR(
                            audioRecordingViewModel,
                            audioPlayerViewModel,
                            viewLifecycleOwner,
                            object : AudioActionCallback {
                                override fun onStartRecordingClicked(data: AudioPlayerAndRecorderSnippetData) {
                                    AudioRecordingViewModel2.handleRecordClick(
                                        data,
                                        fragmentManager,
                                        viewModel,
                                        audioRecordingViewModel
                                    )
                                }

                                override fun onPlayButtonClicked(data: AudioPlayerAndRecorderSnippetData) {
                                    AudioPlayerViewModel2.handlePlayButtonClick(
                                        data,
                                        audioPlayerViewModel
                                    )
                                }
                            },
                            viewModel,
                            object : AudioPlayerEventsCallback {
                                override fun onIsPlayingChanged(isPlaying: Boolean) {
                                    if (isPlaying) {
                                        // While audio is playing, the sheet is moved out of the
                                        // way so the content behind it stays visible.
                                        showSheetAsBackground()
                                    } else {
                                        // When playback stops, the sheet is restored only from the
                                        // hidden or collapsed state. An expanded or settling sheet
                                        // is left where the user put it.
                                        val currentState = (dialog as? BottomSheetDialog)?.behavior?.state
                                        if (currentState == BottomSheetBehavior.STATE_HIDDEN ||
                                            currentState == BottomSheetBehavior.STATE_COLLAPSED
                                        ) {
                                            showSheetAsUsual()
                                        }
                                    }

                                }
                            }),
                        EmptySnippetVR(),
                        V3ImageTextViewRendererType75(),
                        TextFieldType5VR(this),
                        GenericLoaderVR(),
                        OnboardingFieldsVR(
                            interaction = this
                        ),
                        OtpSnippetTypeFieldsVR(
                            interaction = this
                        ),
                        TextSnippetTypeFieldsVR()
                    )
                // Reading the communicator fails early when it has not been initialised.
                val communicator = AppContextHolder.communicator
                val addPhotosInteraction = androidx.compose.ui.text.style.j_2()
                adapter = UniversalAdapter(
                    ViewRendererUtils.prepareItems(
                        this,
                        dataList
                    )
                ).also {
                    // Each adapter gets its own fresh view pool, so recycled holders are not
                    // shared with other lists.
                    it.setRecyclerViewPool(RecyclerView.RecycledViewPool())
                }

                getRecyclerView().run {
                    layoutManager = SheetLayoutManager(
                        this@GenericFormBottomSheet.context,
                        layoutManagerCallback = object : LayoutManagerCallback {
                            override fun isLayoutDirectionRTL(): Boolean {
                                return ActivityResolver.isLayoutDirectionRTL(
                                    context
                                )
                            }
                        }
                    ).apply {
                        // Detached children go back to the shared view pool.
                        recycleChildrenOnDetach = true
                    }
                    // This spacing pass always treats the list as reverse-laid-out, whatever the
                    // layout manager actually does.
                    addItemDecoration(SpacingItemDecoration(object : SpacingCallback {
                        override fun isReverseLayout(): Boolean {
                            return true
                        }

                        override fun isLayoutDirectionRTL(): Boolean {
                            return ActivityResolver.isLayoutDirectionRTL(
                                context
                            )
                        }
                    }))
                    // Decorations run in the order they are added: each one's offsets are added to
                    // those before it, and each one draws over the earlier ones. Reordering these
                    // four changes spacing and overlap.
                    addItemDecoration(
                        SpacingItemDecoration(
                            getSpacingConfigurationProvider()
                        )
                    )
                    addItemDecoration(createSnippetHelper())
                    addItemDecoration(getSnippetHelper())
                    // The adapter is attached only after the layout manager and decorations exist,
                    // so the first layout already uses them.
                    adapter = this@GenericFormBottomSheet.adapter
                }
                // The layout animation is started after the adapter is attached, so the slide-in
                // applies to the first batch of children.
                LayoutAnimationHelper.runLayoutAnimation(
                    R.anim.layout_animation_slide_from_bottom,
                    getRecyclerView()
                )
                // Section padding uses the same page-side spacing for all three sides it sets.
                if (bottomSheetData?.showSnippetAsSections == true) {
                    setSectionPadding(
                        getRecyclerView(),
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    )
                }
                BottomSheetHelper.setup(
                    dialog,
                    getSheetRootView(),
                    crossButtonContainer,
                    crossButton,
                    context?.resolveColor(bottomSheetData?.bgColor),
                    object : SetupViewCallback {
                        override fun isLayoutDirectionRTL(): Boolean {
                            return ActivityResolver.isLayoutDirectionRTL(
                                context
                            )
                        }

                        override fun dismissDialog() {
                            dismiss()
                        }
                    }
                )
                tabSnippet?.setInteraction(this)
                // This fires only on cancel, such as back press or an outside tap, and not on a
                // programmatic dismiss. A null callback makes cancelling a no-op here.
                dialog?.setOnCancelListener {
                    getCancelCallback()?.invoke()
                }

                // The bus callback is registered only when a view model exists, so bus events
                // reach this sheet only in that case.
                EventBus.register(BottomSheetEventSource, callback)
            }
            // All observers are bound to viewLifecycleOwner, so updates stop once the sheet's view
            // is destroyed.
            viewModel?.headerDataLD?.let {
                LiveDataBinder.observe(
                    it,
                    viewLifecycleOwner,
                    object : Observer<HeaderData> {
                        override fun onChanged(t: HeaderData?) {
                            // A null header is ignored, so the previous header stays on screen.
                            t?.let { setHeaderData(it) }
                        }
                    }
                )
            }

            viewModel?.pageContent?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, PageContentObserver(object : PageContentProvider {
                    override fun set(dataList: MutableList<UniversalRvData?>?) {
                        setSnippetData(dataList)
                    }

                    override fun getContext(): Context {
                        return this@GenericFormBottomSheet.requireContext()
                    }
                }))
            }
            viewModel?.overlayLiveData?.let {
                LiveDataBinder.observe(
                    it,
                    viewLifecycleOwner,
                    OverlayObserver(objectCallback = object : OverlayCallback {
                        override fun addOverlay(data: FormSheetOverlaySnippetData) {
                            this@GenericFormBottomSheet.addOverlay(data)
                        }

                        // The fragment's context is preferred; the receiver is used only when the
                        // fragment is no longer attached.
                        override fun Context.getNonNull(): Context {
                            return context ?: this
                        }
                    })
                )
            }
            viewModel?.addItemsLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, AddItemsObserver(object : AddItemsCallback {
                    override fun addItemsOrNull(scrollTo: ScrollTo?, items: MutableList<UniversalRvData?>?) {
                        // _bottomCtaLayout may be null, and each bottom-CTA update below is
                        // silently dropped in that case.
                        _bottomCtaLayout?.addItemsOrNull(scrollTo, items)
                    }

                }))
            }
            viewModel?.customOverlayLiveData?.let {
                LiveDataBinder.observe(
                    it,
                    viewLifecycleOwner,
                    CustomOverlayObserver(objectCallback = object : CustomOverlayCallback {
                        override fun getContext(): Context? {
                            return this@GenericFormBottomSheet.context
                        }

                        override fun getFragmentManager(): FragmentManager {
                            return this@GenericFormBottomSheet.childFragmentManager
                        }

                        override fun addCustomOverlay(data: CustomOverlayItemData) {
                            this@GenericFormBottomSheet.addCustomOverlay(data)
                        }

                    })
                )
            }
            viewModel?.shouldShowOverlayCrossLD?.let {
                LiveDataBinder.observe(
                    it,
                    viewLifecycleOwner,
                    ShouldShowOverlayCrossObserver(object : ShouldShowOverlayCrossCallback {
                        override fun setOverlayCrossButton(value: Boolean) {
                            _overlayCrossTextView?.visibility = if (value) View.VISIBLE else View.GONE
                        }
                    })
                )
            }

            viewModel?.shouldShowHeaderCrossLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, FormObserverCallback {
                    _headerCrossTextView?.visibility = if (it) View.VISIBLE else View.GONE
                })
            }

            viewModel?.horizontalBottomButtons?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner,
                    FormObserverDispatcher {
                        // Each button pair is consumed once. A redelivered value, for example
                        // after the view is recreated, does not reapply buttons that were already
                        // set.
                        it.getIfNotHandled()?.let { horizontalBottomButtons ->
                            _bottomCtaLayout?.setHorizontalBtns(horizontalBottomButtons.leftBtn, horizontalBottomButtons.rightBtn)
                        }
                    })
            }
            viewModel?.horizontalBottomButtonLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, HorizontalBottomButtonObserver(object : HorizontalBottomButtonCallback {
                    override fun setLeftButtonVisibility(isVisible: Boolean) {
                        _bottomCtaLayout?.setLeftButtonVisibility(isVisible)
                    }

                    override fun setRightButtonVisibility(isVisible: Boolean) {
                        _bottomCtaLayout?.setRightButtonVisibility(isVisible)
                    }

                    override fun expandRightButton(isExpand: Boolean) {
                        _bottomCtaLayout?.expandRightButton(isExpand)
                    }
                }))
            }

            viewModel?.horizontalBottomButton2LD?.let {
                LiveDataBinder.observe(
                    it,
                    viewLifecycleOwner,
                    FaqSheetObserver(object : HorizontalBottomButton2Callback {
                        override fun showLeft2Btn(show: Boolean) {
                            _bottomCtaLayout?.showLeft2Btn(show)
                        }

                        override fun showRight2Btn(show: Boolean) {
                            _bottomCtaLayout?.showRight2Btn(show)
                        }

                        override fun expandRight2Btn(expand: Boolean) {
                            _bottomCtaLayout?.expandRight2Btn(expand)
                        }
                    })
                )
            }

            viewModel?.bottomButtonLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, BottomButtonObserver(object : BottomButtonCallback {
                    override fun setButtonData(btnData: ButtonData?) {
                        _bottomCtaLayout?.setButtonData(btnData)
                    }

                    override fun setButtonVisibility(isVisible: Boolean) {
                        _bottomCtaLayout?.setButtonVisibility(isVisible)
                    }

                    override fun updateProgressBar(progress: Int) {
                        _bottomCtaLayout?.updateProgressBar(progress)
                    }
                }))
            }

            viewModel?.bottomButton2LD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, BottomButton2Observer(object : BottomButton2Callback {
                    override fun showBottomButton2(show: Boolean) {
                        _bottomCtaLayout?.showBottomButton2(show)
                    }

                }))
            }

            viewModel?.bottomContainerBgColor?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, BottomContainerColorObserver(object : BottomContainerBgColorObserver {
                    override fun changeBgColor(color: Int?) {
                        _bottomCtaLayout?.containerLayout?.bgColor = color
                    }
                }))
            }

            viewModel?.bottomButtonEnabledLD?.let {
                LiveDataBinder.observe(
                    it,
                    viewLifecycleOwner,
                    BottomButtonEnabledObserver(object : BottomButtonEnabledCallback {
                        override fun changeBottomButtonEnabledState(enabled: Boolean) {
                            _bottomCtaLayout?.changeBottomButtonEnabledState(enabled)
                        }
                    })
                )
            }

            viewModel?.radioButtonStateChangeLD?.let {
                LiveDataBinder.observe(
                    it,
                    viewLifecycleOwner,
                    RadioButtonStateObserver(objectCallback = object : RadioButtonStateCallback {
                        override fun handleRadioButtonCheckStateChanged() {
                            handleFilledBottomCta()
                        }
                    })
                )
            }

            viewModel?.radioButtonType6StateChangeLD?.let {
                LiveDataBinder.observe(
                    it,
                    viewLifecycleOwner,
                    RadioButtonType6Observer(objectCallback = object : RadioButtonType6Callback {
                        override fun handleRadioButtonCheckStateType6Changed() {
                            handleFilledBottomCta()
                        }
                    })
                )
            }

            // This is observed directly rather than through LiveDataBinder, and the selected ids
            // are handed back to the view model unchanged.
            viewModel?.checkBoxType6SelectedIds?.observe(
                viewLifecycleOwner,
                LiveDataObserverAdapter(CheckBoxType6Callback {
                    viewModel?.handleStateChangeCheckBoxType6(it)
                })
            )
            viewModel?.resolveClickAction?.let {
                LiveDataBinder.observe(
                    it,
                    viewLifecycleOwner,
                    ResolveClickObserver(objectCallback = object : ResolveClickCallback {
                        override fun addItemsOrNull(scrollTo: ScrollTo?, addItemData: FormSheetAddViewRendererData?) {
                            // An item is added only when both the scroll target and the add data
                            // are present; otherwise the click adds nothing.
                            if (scrollTo != null && addItemData != null) {
                                this@GenericFormBottomSheet.addItemsOrNull(scrollTo, addItemData.addItemAtIndex)
                            }
                        }

                        // This property throws if the fragment is detached or its context is not a
                        // FragmentResolver. The listener variant further down returns null in that
                        // case instead.
                        override val fragmentResolver: FragmentResolver
                            get() = requireContext() as FragmentResolver
                    })
                )
            }
            viewModel?.bottomSheetTabLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, BottomSheetTabObserver(objectCallback = object : BottomSheetTabCallback {
                    override fun bottomSheetTabChanged(item: BottomSheetTabItemData?) {
                        viewModel?.handleTabClicked(item)
                    }
                }))
            }

            viewModel?.bottomStickySnippet?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, BottomStickySnippetObserver(objectCallback = object : BottomStickySnippetCallback {
                    override fun setStickyBottomSnippet(items: MutableList<UniversalRvData>?) {
                        _bottomCtaLayout?.setStickyBottomSnippet(items)
                    }

                }))
            }

            // A missing wrapper passes a null button for that side.
            viewModel?.bottomButtonSnippetLD?.observe(viewLifecycleOwner, LiveDataObserverAdapter(BottomButtonSnippetCallback { leftButtonWrapperData, rightButtonWrapperData -> _bottomCtaLayout?.setHorizontalBtns(
                leftButtonWrapperData?.button, rightButtonWrapperData?.button
            ) }))

            viewModel?.scrollToFieldLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, ScrollToFieldObserver(objectCallback = object : ScrollToFieldCallback {
                    override fun scrollToFirstField() {
                        // A null index means there is no field to scroll to. Otherwise the list
                        // scrolls to the index and then snaps to it, so the field ends up aligned
                        // rather than merely visible.
                        val firstFieldIndex = viewModel?.getFirstField()
                        if (firstFieldIndex != null) {
                            getRecyclerView().smoothScrollToIndex(firstFieldIndex)
                            getRecyclerView().smoothSnapToPosition(firstFieldIndex)
                        }
                    }
                }))
            }

            viewModel?.resolveClickActionWithListener?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, ResolveClickWithListenerObserver(objectCallback = object : ResolveClickWithListenerCallback {
                    override val actionItemListener: ActionItemListener
                        get() = this@GenericFormBottomSheet

                    override fun getFragmentResolver(): FragmentResolver? {
                        return context as? FragmentResolver
                    }
                }))
            }

            viewModel?.bgColorLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, BgColorObserver(object : BgColorCallback {
                    override fun applyBgColor(bgColor: ColorData?) {
                        this@GenericFormBottomSheet.applyBgColor(bgColor)
                    }
                }))
            }

            viewModel?.forceHideKeyboardLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, ForceHideKeyboardObserver(objectCallback = object : ForceHideKeyboardCallback {
                    override val actionItemListener: ActionItemListener?
                        get() = this@GenericFormBottomSheet

                }))
            }

            viewModel?.showLoaderBelowTabSnippetLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, ShowLoaderObserver(objectCallback = object : ShowLoaderCallback {
                    override fun showLoader(isLoaderVisible: Boolean) {
                        if (isLoaderVisible) {
                            // The loader is a plain item carrying the loader tag in its extras and
                            // spanning 12 units. Using the same tag for insert and removal lets
                            // the hide branch find exactly this item.
                            appendItemWithTag(
                                UniversalRvData().apply {
                                    layoutConfigData = LayoutConfigData(
                                        layoutSpanSize = 12
                                    )
                                    extras = hashMapOf<String, Any?>().apply {
                                        put(ViewRendererUtils.TAG, ViewRendererUtils.TAG_LOADER)
                                    }
                                },
                                ViewRendererUtils.TAG_LOADER,
                                insertBottomless = true,
                                insertAbove = true
                            )
                        } else {
                            // Hiding removes whatever item carries the loader tag. If none was
                            // added, there is nothing to remove.
                            removeItemByTag(ViewRendererUtils.TAG_LOADER)
                        }
                    }
                }))
            }

            viewModel?.updateTabDataLD?.let {
                LiveDataBinder.observe(it, viewLifecycleOwner, UpdateTabDataObserver(objectCallback = object : UpdateTabDataCallback {
                    override fun updateTabData(config: RvUpdaterConfig?) {
                        // The tab RecyclerView is null when no tab snippet has been set.
                        updateTabData(rvUpdaterConfig = config, actionItemListener = this@GenericFormBottomSheet, recyclerView = tabSnippet?.scrollableTabLayout?.recyclerView)
                    }
                }))
            }
            // The !! cannot throw here: this branch is reached only when items or apiData.url is
            // non-null, which needs a non-null bottomSheetData.
            viewModel?.loadBottomSheetContent(bottomSheetData!!, null)
        }

        // This runs on both paths. The shadow shows only on phones, and only when hiding it is not
        // explicitly requested; a null flag counts as not hiding.
        shadowView.visibility =
            if (!DeviceUtils.isTablet() && bottomSheetData?.shouldHideBottomContainerShadow != true)
                View.VISIBLE
            else
                View.GONE
    }
}
