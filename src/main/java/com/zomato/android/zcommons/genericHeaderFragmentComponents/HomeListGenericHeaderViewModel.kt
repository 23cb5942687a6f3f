/*
 * Loads the header page with a direct OkHttp POST built from the tagged Retrofit instance and
 * keeps the result in pageLiveData as a loading, success or error Resource. Everything the
 * fragment shows is mapped from that one LiveData: list items, header snippets, bottom button and
 * bottom container. Each of these is recomputed whenever a new Resource is set. The class also
 * binds header data into views found by id. It builds the app bar offset listener that turns the
 * scroll offset into a collapse fraction for the fade and toolbar-title listeners.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.district.R
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonParser
import com.quavaren.snippetregistrykt.protos.CompositeResourceCodec
import com.quavaren.snippetregistrykt.protos.FileEntryCodec
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.BottomButtonContainer
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormPageParser
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.math.abs

/**
 * The header page's content: fetched from the page's url (its post body, with any extra params),
 * split into the header snippets and the list; its bottom button and container come with it.
 */
class HomeListGenericHeaderViewModel(private val initModel: HomeListGenericHeaderFragment.InitModel?) : ViewModel(),
    HomeListGenericHeaderFragment.ViewModel {

    /**
     * The single source for the page. It is set only on the main thread, and network results are
     * posted through mainHandler.
     */
    val pageLiveData = MutableLiveData<Resource<HomeListGenericResponse>>()
    /**
     * Keeps the status and message and replaces the page with its item snippets that are
     * UniversalRvData. While loading or on error the data is null.
     */
    val itemsLiveData: LiveData<Resource<List<UniversalRvData>>> = pageLiveData.map { resource ->
        Resource(resource.status, resource.data?.items?.mapNotNull { it.snippetData as? UniversalRvData }, resource.message)
    }
    /**
     * Null unless the page has a header list. Snippets that are not UniversalRvData are dropped.
     */
    val headerLiveData: LiveData<List<UniversalRvData>?> = pageLiveData.map { resource ->
        resource.data?.header?.mapNotNull { it.snippetData as? UniversalRvData }
    }
    /**
     * Recomputed from every Resource set, loading and error ones included.
     */
    val bottomButtonLiveData: LiveData<ButtonData?> = pageLiveData.map { CompositeResourceCodec().apply(it) as ButtonData? }
    val bottomContainerLiveData: LiveData<BottomButtonContainer?> = pageLiveData.map { FileEntryCodec().apply(it) as BottomButtonContainer? }
    /**
     * Raised by the fragment's no-content refresh. Nothing in this class observes it.
     */
    val retryEvent = SingleLiveEvent<Unit?>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun fetchData(extraParams: HashMap<String, String>?) {
        val retrofit = RetrofitHelper.getRetrofit(HomeListGenericHeaderFragment.TAG)
        // With no InitModel, or a URL that cannot be resolved, an error Resource is posted and
        // nothing is sent.
        val url = initModel?.url?.let { retrofit.baseUrl().resolve(it) } ?: return run { pageLiveData.value = Resource.error(null) }
        val body = FormBody.Builder()
        // Same postBody handling as the form screen: JSON nulls are skipped, primitives are sent
        // as strings and nested values as JSON text. A body that is not a JSON object is ignored.
        initModel.postBody?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }?.entrySet()
            ?.forEach { (key, value) -> if (!value.isJsonNull) body.add(key, if (value.isJsonPrimitive) value.asString else value.toString()) }
        // Extra params are added after the post-body fields. FormBody appends, so a repeated key
        // is sent twice.
        extraParams?.forEach { (key, value) -> body.add(key, value) }
        // Loading is set before enqueue, so the fragment shows its spinner before any result can
        // arrive.
        pageLiveData.value = Resource.loading(null)
        retrofit.callFactory().newCall(Request.Builder().url(url).post(body.build()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A transport failure keeps the exception's message in the error Resource.
                mainHandler.post { pageLiveData.value = Resource.error(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Non-2xx replies and read errors become null.
                val page = try { response.use { if (it.isSuccessful) GenericFormPageParser.parse(it.body?.string(), HomeListGenericResponse::class.java) else null } } catch (e: IOException) { null }
                mainHandler.post {
                    // A parsed page whose status is not "success" in any case still becomes an
                    // error, with no message.
                    pageLiveData.value = if (page != null && page.status.equals("success", true)) Resource.success(page) else Resource.error(null)
                }
            }
        })
    }

    override fun setupHeaderData(viewModel: HomeListGenericHeaderFragment.ViewModel, coordinatorLayout: CoordinatorLayout, headerData: HeaderSnippetType1Data, listener: View.OnClickListener) {
        // Looks the views up by the ids onCreateView gave them. A missing view is skipped by the
        // safe call.
        coordinatorLayout.findViewById<ZTextView>(R.id.generic_header_title)?.bindTextData(headerData.title)
        coordinatorLayout.findViewById<ZTextView>(R.id.generic_header_subtitle)?.bindTextData(headerData.subtitle)
        coordinatorLayout.findViewById<View>(R.id.generic_header)?.setOnClickListener(listener)
    }

    /**
     * verticalOffset runs from 0 when expanded down to -totalScrollRange when collapsed. With
     * range 200 and offset -50 the fraction is 0.25, so the header's alpha becomes 0.75 and the
     * toolbar title stays hidden. With range 0 the fraction is 0 and collapsed is false, which
     * avoids dividing by zero.
     */
    override fun getAppBarLayoutOffsetListener(offsetListener: AppBarOffsetListener, scrollListener: AppBarScrollListener, tag: String): AppBarLayout.OnOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val range = appBarLayout.totalScrollRange
            val fraction = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
            offsetListener.onOffsetChanged(fraction)
            scrollListener.onCollapsedChanged(range != 0 && fraction >= 1f)
        }
}
