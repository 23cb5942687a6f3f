/*
 * Shows a pay-bill cart screen made of a recycler list of snippets from the view model, a proceed
 * button, a bottom snippet container, a generic cart button and an error banner. New data arrives
 * in setUpUi. On first load it replaces the list. After that it merges only the items that follow
 * the first EdTextSnippetDataType4, and that snippet itself gets a payload update instead of being
 * replaced. handleViewState and handleProceedButtonAndTotalTextContainerVisibility choose where
 * loading and content show, depending on whether that text snippet is editable. A global layout
 * listener added in onCreateView and removed in onDestroyView lifts the bottom container above the
 * keyboard. actionListener sends snippet callbacks back into handleAction, refreshData and
 * updatePageWithEmptyState.
 */
package com.application.edition.paybillcart

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.application.edition.cart.base.GenericCartViewmodel
import com.application.edition.cart.databinding.PayBillCartBinding
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.utils.header.SnippetHeaderHelper
import com.application.zomato.district.R
import com.application.zomato.eduikit.custom.SingleSnippetLayout
import com.application.zomato.eduikit.databinding.ToolbarBinding
import com.application.zomato.eduikit.imagetext.type6.EdImageTextSnippetDataType6
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.textsnippet.type4.EdTextSnippetDataType4
import com.application.zomato.eduikit.textsnippet.type4.EdTextSnippetType4
import com.application.zomato.eduikit.textsnippet.type4.TextSnippetUpdatePayload
import com.application.zomato.eduikit.utils.CartRendererFactory
import com.application.zomato.eduikit.utils.EdViewUtils
import com.application.zomato.eduikit.utils.EduDataMapper
import com.application.zomato.eduikit.utils.GenericHeaderData
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.quavaren.snippetregistrykt.protos.Color
import com.quavaren.snippetregistrykt.protos.ColorToken
import com.quavaren.snippetregistrykt.protos.Font
import com.quavaren.snippetregistrykt.protos.Icon
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.VariationType
import com.zomato.commons.helpers.ActionHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.TextHelper
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.ContextActivityFinder
import com.zomato.district.jumbo.helpers.JumboTrackingHelper
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * The fragment is itself the OnGlobalLayoutListener, so the same instance is added in onCreateView
 * and removed in onDestroyView; removal only works when both calls pass this same object.
 */
class PayBillCartFragment :
    Hilt_PayBillCartFragment<GenericCartViewmodel>(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Used by setUpViews as the radius of the error banner and of the border view's first four
     * corners.
     */
    private val cornerRadius = ResourceUtils.getDimension(R.dimen.dimen_16)
    /**
     * Zero radius for the border view's last four corners in setUpViews.
     */
    private val bottomCornerRadius = ResourceUtils.getDimension(R.dimen.dimen_0)
    /**
     * The adapter is lazy because actionListener is declared below it; property initializers run
     * in order, so an eager read here would see actionListener unset, while the first read of
     * adapter comes later.
     */
    private val adapterLazy: Lazy<UniversalAdapter> = lazy {
        UniversalAdapter(
            CartRendererFactory.getRendererList(actionListener)
        )
    }
    override val adapter: UniversalAdapter
        get() = adapterLazy.value

    /**
     * A single listener instance is shared by the adapter's renderers, the bottom snippet
     * container's renderers and the proceed button's save call.
     */
    private val actionListener = object : ActivityReference(WeakReference(activity)) {
        override fun onActionClicked(data: ActionItemData?) {
            this@PayBillCartFragment.handleAction(data, null)
        }

        // Proceed is enabled only while the second argument is non-empty. With null or "" the
        // button is disabled and no action runs; any other value enables it and forwards the
        // action with that value as the extra.
        override fun onTextChanged(data: ActionItemData?, extraTrackingEventName: String?) {
            if (extraTrackingEventName.isNullOrEmpty()) {
                binding?.proceedButton?.button?.isEnabled = false
            } else {
                binding?.proceedButton?.button?.isEnabled = true
                this@PayBillCartFragment.handleAction(data, extraTrackingEventName)
            }
        }

        override fun onRefresh() {
            ActionHelper.closeKeyboard(ViewUtils.getActivityFromContext(this@PayBillCartFragment.context))
            this@PayBillCartFragment.refreshData()
        }

        // Nothing happens when data is null. Otherwise the item is looked up by equality in the
        // adapter list and, if found, rebound with a loading payload before its action runs; if it
        // is not found, or is not UniversalRvData, only the action runs.
        override fun onImageTextSnippetClicked(data: ActionItemData?, item: EdImageTextSnippetDataType6?) {
            data?.let {
                val currentUniversalRvData = item as? UniversalRvData
                val index = (this@PayBillCartFragment).adapter.currentList.indexOfFirst {
                    it == currentUniversalRvData
                }

                if (index != -1) {
                    (this@PayBillCartFragment).adapter.notifyItemChanged(index, LoadingStatePayload(true))
                }
                onActionClicked(data)
            }
        }

        // Returns the page from the error state to the cached list.
        override fun onResetState() {
            this@PayBillCartFragment.updatePageWithEmptyState()
        }
    }

    /**
     * Keyboard height is the root's height minus the bottom of the visible window frame, less the
     * footer's bottom padding (the navigation-bar inset set in setUpView). Example: root 2000,
     * visible bottom 1200, padding 48 gives 752, which is above 2000 × 0.15 = 300, so the
     * container moves up by 752. When the keyboard is closed the difference is near zero and the
     * translation resets to 0.
     */
    override fun onGlobalLayout() {
        val r = Rect()
        binding?.root?.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding?.root?.height ?: 0
        val keypadHeight = screenHeight - r.bottom

        // Subtract the bottom padding of the footer
        val buttonPadding = footerSnippetContainerView?.paddingBottom ?: 0
        val keypadHeightWithoutPadding = keypadHeight - buttonPadding
        var currentTopMargin = binding?.bottomContainer?.translationY
        if (keypadHeightWithoutPadding > screenHeight * 0.15) {
            // 0.15 ratio is perhaps enough to determine keypad height.
            // keyboard is open
            currentTopMargin = keypadHeightWithoutPadding.toFloat()
            binding?.bottomContainer?.translationY = -currentTopMargin.toFloat()
        } else {
            // keyboard is closed
            binding?.bottomContainer?.translationY = 0f
        }
    }

    // Restores the cached list and clears the error state
    fun updatePageWithEmptyState() {
        val viewModel = getViewModel()
        // Order matters: pageDataLiveData takes cachedDataList before the cache is nulled. The
        // error is cleared with postValue, so it lands on a later main-thread pass, while the
        // other two values are set at once.
        viewModel.ncvStateLiveData.value = NoContentView.NCVState.Success
        viewModel.pageDataLiveData.value = viewModel.cachedDataList
        viewModel.cachedDataList = null
        viewModel.errorLiveData.postValue(null)
    }

    override fun shouldShowCustomBackPressBehavior(): Boolean {
        // Back is consumed while a cached list exists: the cached page is restored instead of
        // leaving. Otherwise the back press is tracked when the response has api_common_data, and
        // false lets the default back handling run.
        if (!TextHelper.isEmpty(getViewModel().cachedDataList)) {
            updatePageWithEmptyState()
            return true
        }
        getViewModel().cartResponse?.api_common_data?.let {
            TrackingDataUtils.trackBackPress(it)
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PayBillCartBinding.inflate(inflater)
        // The toolbar binding is bound on the same root, so its views come from the cart layout
        // itself.
        val tbb = binding?.root?.let { ToolbarBinding.bind(it) }
        toolbarBinding = tbb

        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(this)

        return binding?.root
    }

    override fun onDestroyView() {
        binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        super.onDestroyView()
    }

    override fun setUpView(view: View) {
        super.setUpView(view)
        // The footer's bottom padding follows the navigation-bar inset, and onGlobalLayout
        // subtracts that padding. The insets are returned unchanged, so they still pass on to
        // other handlers.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            footerSnippetContainerView?.let {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                )
            }
            insets
        }
    }

    override fun handleAction(actionItemData: ActionItemData?, extra: String?) {
        // For "action_list" the actionData is read as a list and each element is handled in turn,
        // so nested lists recurse; elements that are not ActionItemData are passed as null. Any
        // other type goes to the base class with its extra.
        if (actionItemData?.actionType == "action_list") {
            val actionList = actionItemData?.actionData as? List<*>
            actionList?.forEach { item ->
                handleAction(item as? ActionItemData)
            }
        } else {
            super.handleAction(actionItemData, extra)
        }
    }

    override fun refreshData() {
        // The page helper's refresh runs before the view model fetches again.
        getPageHelper().onRefresh()
        getViewModel().fetchData()
    }

    override fun setUpUi(dataList: List<UniversalRvData?>?) {
        dataList?.let {
            val list = ArrayList<UniversalRvData?>()
            list.addAll(it)
            // An empty spacer item of size_80 height is always appended at the end of the incoming
            // list, so the merge below counts it too.
            list.add(
                EmptySnippetData(
                    height = ResourceUtils.getDimensionPixelSize(R.dimen.size_80)
                )
            )
            binding?.proceedButton?.setText(AtomicInitHolder.getString(R.string.proceed))
            binding?.proceedButton?.setOnClickListener {
                // Uses the first EdTextSnippetDataType4 in the current adapter list; with none,
                // data is null and isEditText falls back to false.
                val dataToPerformCTAClick = adapter.currentList.firstOrNull { item ->
                    item is EdTextSnippetDataType4
                } as? EdTextSnippetDataType4
                val editText = dataToPerformCTAClick?.isEditText ?: false
                TextSnippetUtils().performTextDataActionSave(
                    isEditText = editText,
                    data = dataToPerformCTAClick,
                    actionListener = actionListener
                )
            }

            val indexOfEdTextSnippetDataType4 = list.indexOfFirst { item ->
                item is EdTextSnippetDataType4
            }

            footerSnippetContainerView?.let {
                ContextActivityFinder.applyBottomPadding(it)
            }

            // If the adapter is empty the whole list is set. Otherwise only a merge runs, and
            // items up to and including the text snippet keep their current adapter entries.
            if (adapter.itemCount != 0) {
                val cachedIndexOfTVType4 = adapter.currentList.indexOfFirst { item ->
                    item is EdTextSnippetDataType4
                }

                // The merge runs only when both the new list and the adapter hold a text snippet;
                // if either lacks one, the adapter is left unchanged.
                if (indexOfEdTextSnippetDataType4 != -1 && cachedIndexOfTVType4 != -1) {
                    val remainingDataList = list.subList(indexOfEdTextSnippetDataType4 + 1, list.size)
                    var iterator = cachedIndexOfTVType4 + 1
                    //update data from next index of tv4
                    if (list.size >= adapter.itemCount) {
                        remainingDataList.forEach { item ->
                            if (iterator < adapter.itemCount) {
                                adapter.updateItem(indexMutated = iterator, rvData = item)
                            } else {
                                adapter.addItem(position = iterator, dataObject = item)
                            }
                            iterator++
                        }
                    } else {
                        remainingDataList.forEach { item ->
                            if (iterator < adapter.itemCount) {
                                adapter.updateItem(indexMutated = iterator, rvData = item)
                                iterator++
                            }
                        }
                        if (iterator < adapter.itemCount) {
                            // Items left after the last update are trailing entries that the
                            // shorter new list no longer has.
                            adapter.removeItems(indexRemoved = iterator, listSize = adapter.itemCount - iterator)
                        }
                    }

                    binding?.recyclerView?.let { recyclerView ->
                        ViewUtils.postSafely(recyclerView) {
                            // The snippet is rebound at its old index with a payload after the
                            // adapter changes are posted, instead of being replaced through
                            // updateItem.
                            val payload = list[indexOfEdTextSnippetDataType4]
                            adapter.notifyItemChanged(cachedIndexOfTVType4, TextSnippetUpdatePayload(payload as? EdTextSnippetDataType4))
                        }
                    }
                }
            } else {
                adapter.setData(list)
            }
        }
        // Runs even when dataList is null.
        handleProceedButtonAndTotalTextContainerVisibility(isEditableTextSnippetPresent())
    }

    override fun handleViewState(viewState: NoContentView.NCVState) {
        // Editability is read from the bound view holder's data. If the snippet is absent (index
        // -1) or not on screen, it counts as not editable.
        val tvType4Index = adapter.currentList.indexOfFirst {
            it is EdTextSnippetDataType4
        }
        val textViewContainer = binding?.recyclerView?.findViewHolderForAdapterPosition(tvType4Index)?.itemView
        val tvTypeEditable = textViewContainer as? EdTextSnippetType4
        val tvType4Data = tvTypeEditable?.currentData
        val isEditableTV = tvType4Data?.isEditText == true
        // For an editable snippet that is loading, only the proceed button shows a spinner, and
        // nothing else changes.
        if (isEditableTV && viewState == NoContentView.NCVState.Loading) {
            binding?.proceedButton?.setLoadingState(null, true)
        } else {
            // Loading with an empty list shows the no-content view; loading with items shows the
            // cart button spinner instead; every other state goes to the no-content view. Then
            // visibility is re-evaluated and the proceed spinner stops.
            if (adapter.itemCount == 0 && viewState == NoContentView.NCVState.Loading) {
                binding?.ncv?.handleNCVState(viewState)
            }
            else if (viewState == NoContentView.NCVState.Loading) {
                genericCartButton?.setLoading(true)
            } else if (viewState != NoContentView.NCVState.Loading) {
                binding?.ncv?.handleNCVState(viewState)
            }
            handleProceedButtonAndTotalTextContainerVisibility(isEditableTextSnippetPresent())
            binding?.proceedButton?.setLoadingState(null, false)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // The bottom container is shown only when cartData carries containerData; a null cartData
        // also hides it.
        getViewModel().bottomContainerLiveData.observe(viewLifecycleOwner,  { cartData ->
            val bottomSnippetContainer = cartData?.containerData
            if(bottomSnippetContainer != null){
                binding?.bottomSnippetContainer?.initView(bottomSnippetContainer, null)
                binding?.bottomSnippetContainer?.visibility = View.VISIBLE
            } else {
                binding?.bottomSnippetContainer?.visibility = View.GONE
            }
        })
    }

    override fun setUpViews() {
        if (toolbarBinding != null) {
            // The header is set up only when a toolbar binding exists and the layout has a
            // toolbar_container.
            binding?.root?.findViewById<SingleSnippetLayout>(R.id.toolbar_container)?.let {
                SnippetHeaderHelper.setUpHeader(this, null, it, null, null)
            }
        }
        binding?.ncv?.setUpNcv(null, object : NoContentView.NcvActionListener {
            override fun onRetryClicked() {
                getViewModel().fetchData()
            }

            override fun onNcvShown() {
                JumboTrackingHelper.trackEvent("EVENT_NAME_NCV_ON_PAY_CART_SHOWN")
            }
        })
        // The bottom container gets its own renderer list from the same factory and listener,
        // keeping only ViewRenderer instances.
        binding?.bottomSnippetContainer?.setViewRendererList(
            CartRendererFactory.getRendererList(actionListener).filterIsInstance<ViewRenderer>()
        )
        binding?.errorContainer?.let {
            ViewUtils.setCornerRadius(cornerRadius, 0, it)
        }
        binding?.borderView?.let {
            // Transparent fill with a white_trans_ten stroke. The first four radius values are
            // cornerRadius and the last four are bottomCornerRadius, which is zero.
            ViewUtils.setBackgroundWithStroke(
                it,
                resources.getColor(R.color.color_transparent),
                floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    bottomCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius
                ),
                resources.getColor(R.color.color_white_trans_ten),
                resources.getDimensionPixelSize(R.dimen.corner_stroke_one),
                null,
                null
            )
        }
    }

    /**
     * The same view that onGlobalLayout translates and setUpView pads with the navigation-bar
     * inset.
     */
    override val footerSnippetContainerView: View?
        get() = binding?.bottomContainer

    override val genericCartButton: GenericCartButton?
        get() = binding?.genericCartButton

    override val recyclerView: ZTouchInterceptRecyclerView?
        get() = binding?.recyclerView

    override fun setUpUIWithData(data: GenericHeaderData?) {
        toolbarBinding?.toolbarContainer?.initView(data?.toolbarSnippetData, null)
    }

    override fun setupTitleContainerData(title: String?) {
        // A null or empty title hides the banner. Any other title is shown in error color with the
        // label font, next to an error icon, and the banner is made visible.
        if (TextUtils.isEmpty(title)) {
            binding?.errorContainer?.visibility = View.GONE
        } else {
            binding?.errorContainerTitle?.let {
                EdViewUtils.setTextData(
                    it,
                    EduDataMapper.toTextData(
                        Text(
                            title.toString(),
                            null,
                            Color(
                                tokenLight = ColorToken.COLOR_TEXT_ERROR
                            )
                        ),
                        fontToken = Font.Token.TOKEN_TYPE_LABEL_2
                    ),
                    false
                )
            }
            binding?.errorContainerIcon?.let {
                StaticViewUtils.setIconData(
                    it,
                    EduDataMapper.toIconData(Icon(
                        code = "e880",
                        color = Color(tokenLight = ColorToken.COLOR_ICON_ERROR)
                    ), VariationType.VARIATION_TYPE_400)
                )
            }
            binding?.errorContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the view model's rvDataLiveData rather than the adapter list. It returns false when
     * there is no data, no text snippet, or isEditText is null.
     */
    fun isEditableTextSnippetPresent(): Boolean {
        val textSnippetData = getViewModel().rvDataLiveData.value?.firstOrNull {
            it is EdTextSnippetDataType4
        } as? EdTextSnippetDataType4
        return textSnippetData?.isEditText ?: false
    }

    /**
     * true shows the proceed container and hides the cart button and error banner. false only
     * hides the proceed container and leaves the other two as they are.
     */
    fun handleProceedButtonAndTotalTextContainerVisibility(showNCV: Boolean) {
        if (!showNCV) {
            binding?.proceedButtonContainer?.visibility = View.GONE
        } else {
            binding?.proceedButtonContainer?.visibility = View.VISIBLE
            genericCartButton?.visibility = View.GONE
            binding?.errorContainer?.visibility = View.GONE
        }
    }

    private var toolbarBinding: ToolbarBinding? = null

    /**
     * Set in onCreateView. Every access is null-safe, so calls made before then do nothing.
     */
    private var binding: PayBillCartBinding? = null

    companion object
}
