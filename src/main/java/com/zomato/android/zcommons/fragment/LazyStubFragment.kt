/*
 * The layout id and the binding each pass down a chain of overridable methods, so a subclass may
 * override any link. By default the layout id is 0 and the binding is null. The binding is kept
 * from onViewCreated until onDestroyView, and its three getters all return it.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates an empty container first and inflates the page's layout into it once the view exists;
 * the subclass binds the inflated layout and sets it up in onViewInflated.
 */
abstract class LazyStubFragment : Fragment() {

    private var stubBinding: ViewBinding? = null

    /**
     * The id must name a real layout by onViewCreated, or inflation there throws.
     */
    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = 0

    open fun createViewBinding(inflatedView: View): ViewBinding? = getDataBinding(inflatedView)

    open fun getDataBinding(inflatedView: View): ViewBinding? = createBinding(inflatedView)

    open fun createBinding(inflatedView: View): ViewBinding? = bindViewBinding(inflatedView)

    open fun bindViewBinding(inflatedView: View): ViewBinding? = null

    fun getStubBinding(): ViewBinding? = stubBinding

    fun getViewBinding(): ViewBinding? = stubBinding

    val dataBinding: ViewBinding?
        get() = stubBinding

    open fun onViewInflated(view: View, bundle: Bundle?) = initViews(view, bundle)

    open fun initViews(view: View, bundle: Bundle?) = setupViews(view, bundle)

    open fun setupViews(view: View, savedInstanceState: Bundle?) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated with the container as parent but not attached, so its layout params are made
        // for the FrameLayout; the view is then added by hand.
        val inflatedView = layoutInflater.inflate(getLayoutId(), view as ViewGroup, false)
        view.addView(inflatedView)
        // The binding is set before onViewInflated runs, so the subclass can already read it
        // there.
        stubBinding = createViewBinding(inflatedView)
        onViewInflated(inflatedView, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared so that the binding does not hold the destroyed views; the getters return null
        // from here until the next onViewCreated.
        stubBinding = null
        super.onDestroyView()
    }
}
