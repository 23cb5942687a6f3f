/*
 * Builds a list page under a collapsing header in code, keeping its views in fields and a Binding,
 * and drives it from a HomeListGenericHeaderViewModel created from the InitModel argument.
 * onViewCreated observes the view model's header, items, retry and bottom-button LiveData.
 * handleSuccess, handleError and handleLoading switch the list between its three states. Taps on
 * list items and on the bottom button resolve their actions with ActionResolver under TAG, while
 * the no-content view's refresh only raises the retry event. onDestroyView clears every view
 * reference, so code that uses them must treat them as nullable.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.bottomsheet.BottomSheetActionClickListener
import com.application.zomato.district.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import java.io.Serializable

/**
 * A list page under a collapsing header: the page comes from its url, its first header snippet
 * shows in the app bar, its snippets in the list, with a retry when it fails and a bottom button.
 */
open class HomeListGenericHeaderFragment : Fragment() {

    /**
     * The page operations the fragment needs. HomeListGenericHeaderViewModel implements them, and
     * onViewCreated casts viewModel back to that class to reach its LiveData.
     */
    interface ViewModel {
        fun fetchData(extraParams: HashMap<String, String>?)
        fun setupHeaderData(viewModel: ViewModel, coordinatorLayout: CoordinatorLayout, headerData: HeaderSnippetType1Data, listener: View.OnClickListener)
        fun getAppBarLayoutOffsetListener(offsetListener: AppBarOffsetListener, scrollListener: AppBarScrollListener, tag: String): AppBarLayout.OnOffsetChangedListener
    }

    /**
     * Fragment argument: the page URL, resolved against the Retrofit base URL, and an optional
     * JSON object whose fields are posted as form fields.
     */
    data class InitModel(val url: String, val postBody: String? = null) : Serializable

    /**
     * The views whose visibility the load states switch. It is nulled together with the view.
     */
    class Binding(val loadingView: ProgressBar, val recyclerView: RecyclerView, val noContentView: NoContentView, val bottomButton: ZButton)

    /**
     * lateinit and set in onCreateView, so it must not be read before the view is created.
     */
    lateinit var viewModel: ViewModel
    var binding: Binding? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var appBarLayout: AppBarLayout? = null
    /**
     * headerView and toolbarTitle are the views the app bar listeners fade and show. They are null
     * outside the view's lifetime.
     */
    var headerView: View? = null
    var toolbarTitle: ZTextView? = null
    val appBarOffsetTag = "HomeListGenericHeaderFragment"
    /**
     * Created with the fragment, not with the view, so it survives onDestroyView and still holds
     * the last items when the view is rebuilt.
     */
    val universalAdapter = UniversalAdapter(listOf(ImageTextViewRendererType30(object : ImageTextViewRendererType30.Interaction {
        override fun onImageTextType30Click(actionItemData: ActionItemData?) = resolve(actionItemData)
    })))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The factory reads the InitModel argument. A missing or wrongly typed argument gives a
        // null model, and fetchData then posts an error without sending a request.
        val pageViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                HomeListGenericHeaderViewModel(arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel) as T
        })[HomeListGenericHeaderViewModel::class.java]
        viewModel = pageViewModel
        // Starts hidden. It shows once the app bar reports itself fully collapsed.
        val title = ZTextView(context).apply { visibility = View.GONE }
        toolbarTitle = title
        // setupHeaderData finds the title, subtitle and click target by these ids, so they must
        // stay as set here. The header starts hidden.
        val header = LinearLayout(context).apply {
            id = R.id.generic_header
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(ZTextView(context).apply { id = R.id.generic_header_title })
            addView(ZTextView(context).apply { id = R.id.generic_header_subtitle })
        }
        headerView = header
        val back = ZButton(context).apply {
            setText(R.string.generic_header_back)
            setOnClickListener(BottomSheetActionClickListener(this@HomeListGenericHeaderFragment, 2))
        }
        val appBar = AppBarLayout(context).apply {
            addView(LinearLayout(context).apply {
                addView(back)
                addView(title)
            })
            addView(header, AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT).apply {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            })
        }
        appBarLayout = appBar
        val pageBinding = Binding(
            ProgressBar(context).apply { visibility = View.GONE },
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = universalAdapter
            },
            NoContentView(context).apply { visibility = View.GONE },
            ZButton(context).apply { visibility = View.GONE }
        )
        binding = pageBinding
        // The refresh does not fetch here. It only raises retryEvent, and that event's observer
        // decides what happens.
        pageBinding.noContentView.setOnRefreshListener { pageViewModel.retryEvent.value = Unit }
        // Reads the button when it is tapped, so the click follows the latest page. A null button
        // or action is passed on as null.
        pageBinding.bottomButton.setOnClickListener { resolve(pageViewModel.bottomButtonLiveData.value?.clickAction) }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(pageBinding.loadingView)
            addView(pageBinding.noContentView)
            // The list gets height 0 and weight 1, so it fills the space left by the other views.
            addView(pageBinding.recyclerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(pageBinding.bottomButton)
        }
        return CoordinatorLayout(context).apply {
            addView(appBar, CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT))
            addView(content, CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT).apply {
                // ScrollingViewBehavior places the content below the app bar and links its
                // scrolling to the app bar.
                behavior = AppBarLayout.ScrollingViewBehavior()
            })
        }.also { coordinatorLayout = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because onCreateView assigns a HomeListGenericHeaderViewModel.
        val pageViewModel = viewModel as HomeListGenericHeaderViewModel
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // when it is recreated.
        pageViewModel.headerLiveData.observe(viewLifecycleOwner, HeaderDataObserver(this))
        pageViewModel.itemsLiveData.observe(viewLifecycleOwner, ResultObserver(this, 0))
        pageViewModel.retryEvent.observe(viewLifecycleOwner, CallbackDispatcher(this, 0))
        pageViewModel.bottomButtonLiveData.observe(viewLifecycleOwner) { button ->
            binding?.bottomButton?.setButtonData(button)
            binding?.bottomButton?.visibility = if (button == null) View.GONE else View.VISIBLE
        }
        // Fetches only on first creation. After recreation, LiveData delivers its existing values
        // to the new observers instead.
        if (savedInstanceState == null) viewModel.fetchData(null)
    }

    /**
     * Shows the items, or an empty list when the resource carries no data.
     */
    fun handleSuccess(resource: Resource<List<UniversalRvData>>) {
        binding?.loadingView?.visibility = View.GONE
        binding?.noContentView?.visibility = View.GONE
        universalAdapter.setItems(resource.data.orEmpty())
    }

    /**
     * The adapter keeps its previous items, and the no-content view is shown over them.
     */
    fun handleError() {
        binding?.loadingView?.visibility = View.GONE
        binding?.noContentView?.apply {
            setNoContentViewType(1)
            visibility = View.VISIBLE
        }
    }

    /**
     * Hides the no-content view, so that a retry does not show it together with the spinner.
     */
    fun handleLoading() {
        binding?.noContentView?.visibility = View.GONE
        binding?.loadingView?.visibility = View.VISIBLE
    }

    /**
     * Resolved with the current context, which is null after detach, and with no source view.
     */
    private fun resolve(action: ActionItemData?) =
        ActionResolver.resolveAction(TAG, action, context, null, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)

    /**
     * Drops the view references, so the fragment holds no old views between onDestroyView and the
     * next onCreateView. The adapter is kept.
     */
    override fun onDestroyView() {
        binding = null
        coordinatorLayout = null
        appBarLayout = null
        headerView = null
        toolbarTitle = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "HomeListGenericHeaderFragment"
        private const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: InitModel) = HomeListGenericHeaderFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }
    }
}
