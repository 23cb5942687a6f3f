/*
 * A generic server-driven list page. A ProfilePageViewModel subclass supplies load, and fetchData
 * flattens the image-text type-19 items of all returned snippets into one list.
 * ProfilePageFragment shows that list as title and subtitle rows under a page title, with a
 * no-content view for loading and errors. It fetches each time its view is created, and fetches
 * again on retry or when its refreshEvent is posted on the event bus. A row tap goes first to the
 * view model's deeplink handling and otherwise to an ActivityReference.
 */
package com.application.zomato.gooutandroid.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.base.BaseFragment
import com.application.edition.commons.base.FragmentHost
import com.application.edition.commons.utils.fetchStatusResource
import com.application.zomato.district.R
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.utils.toActionItemData
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.ProfilePageResponse
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Wraps a profile page call in a Resource, giving fetchStatusResource the response's nested status
 * field to read.
 */
suspend fun fetchProfilePage(call: suspend () -> Response<ProfilePageResponse>): Resource<ProfilePageResponse> =
    fetchStatusResource(call) { it.status?.status }

/**
 * Maps only the data and keeps status and message; a failed Resource with null data stays failed,
 * with null results.
 */
fun <T> Resource<T>.results(results: (T) -> List<SnippetResponse>) = Resource(status, data?.let(results), message)

/**
 * A page of the profile area: the rows of the image text snippets that the server returned.
 */
abstract class ProfilePageViewModel : ViewModel() {

    private val mutableState = MutableLiveData<Resource<List<ImageTextSnippetType19.Item>>>()
    val state: LiveData<Resource<List<ImageTextSnippetType19.Item>>> = mutableState

    protected abstract suspend fun load(): Resource<List<SnippetResponse>>

    fun fetchData() {
        // The previous rows are kept through loading, so a refresh does not blank the list; on the
        // first load there is no data yet.
        mutableState.value = Resource.loading(mutableState.value?.data)
        viewModelScope.launch {
            val result = load()
            // Snippets with no type-19 part or no items add nothing; two snippets holding 2 and 0
            // items give 2 rows. Null data stays null, and the fragment shows it as an empty list.
            val items = result.data?.flatMap { it.image_text_snippet_type_19?.items.orEmpty() }
            mutableState.value = Resource(result.status, items, result.message)
        }
    }

    /**
     * Opens the row's link; returns false for any other action, which the page's action listener then handles.
     */
    open fun onItemClicked(context: Context, item: ImageTextSnippetType19.Item): Boolean {
        val url = item.click_action?.deeplink?.url ?: return false
        FragmentHost.openDeeplink(context, url, null)
        return true
    }
}

abstract class ProfilePageFragment : BaseFragment() {

    abstract val pageViewModel: ProfilePageViewModel
    abstract val titleRes: Int
    open val actionListener: ActivityReference by lazy { ActivityReference(WeakReference(this)) }

    /** The refresh_pages (or toggle) event this page reloads on. */
    open val refreshEvent: Any? = null
    /**
     * Any posted refresh event refetches the whole page.
     */
    private val refreshObserver = Observer<BusEvent> { pageViewModel.fetchData() }

    open fun noContentListener(): NoContentView.NoContentListener = object : NoContentView.NoContentListener {
        override fun onRetry() = pageViewModel.fetchData()
    }

    var list: RecyclerView? = null
    var ncv: NoContentView? = null
    /**
     * Created with the fragment and not with the view, so it survives view recreation;
     * onDestroyView clears only list and ncv.
     */
    val adapter = RowAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.profile_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.profile_page_title).setText(titleRes)
        ncv = view.requireViewById<NoContentView>(R.id.profile_page_ncv).apply {
            setActionListener(null, noContentListener())
        }
        list = view.requireViewById<RecyclerView>(R.id.profile_page_list).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        pageViewModel.state.observe(viewLifecycleOwner) {
            // Rows are replaced on every state, loading included, so a loading state that carries
            // kept data still shows them.
            adapter.submit(it.data.orEmpty())
            ncv?.setState(
                when (it.status) {
                    Resource.Status.SUCCESS -> NoContentView.NCVState.Success
                    Resource.Status.LOADING -> NoContentView.NCVState.Loading
                    else -> NoContentView.NCVState.TypeError(it.message)
                },
                adapter
            )
        }
        pageViewModel.fetchData()
        // Registered here and unregistered in onDestroyView, so refreshes reach the page only
        // while its view exists.
        refreshEvent?.let { EventBus.register(it, refreshObserver) }
    }

    override fun onDestroyView() {
        refreshEvent?.let { EventBus.unregister(it, refreshObserver) }
        list = null
        ncv = null
        super.onDestroyView()
    }

    inner class RowAdapter : RecyclerView.Adapter<RowAdapter.Holder>() {

        var items: List<ImageTextSnippetType19.Item> = emptyList()

        fun submit(newItems: List<ImageTextSnippetType19.Item>) {
            items = newItems
            // The whole list is redrawn on each submit, with no diffing.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.profile_row, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.title?.text
            holder.subtitle.text = item.subtitle1?.text
            // Hidden when the subtitle is null or empty, so a title-only row takes no extra space.
            holder.subtitle.visibility = if (item.subtitle1?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener {
                // A row with no deeplink, including one with no click action at all, goes to the
                // action listener; in the second case toActionItemData is given null.
                if (!pageViewModel.onItemClicked(it.context, item)) actionListener.handleAction(toActionItemData(item.click_action))
            }
        }

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.requireViewById(R.id.profile_row_title)
            val subtitle: TextView = view.requireViewById(R.id.profile_row_subtitle)
        }
    }
}
