/*
 * Support center screen. In onCreate it copies the "fnf_init_model" argument into the view model,
 * which picks the flow to load from it. In onViewCreated it adds a refresh TextView as the root
 * layout's second child and keeps it in binding until onDestroyView.
 */
package com.application.zomato.gooutandroid.profile.support

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.application.edition.crystal.ui.UiTaskRunnable
import com.application.zomato.district.R
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class FnfFragment : Hilt_FnfFragment() {
    val viewModel: FnfViewModel by viewModels()
    override val pageViewModel get() = viewModel
    override val titleRes = R.string.profile_support
    /**
     * Created on first use and holds the fragment only through a WeakReference.
     */
    override val actionListener by lazy { WeakReferenceSupportHolder(WeakReference(this)) }

    class Binding(val refreshView: TextView)

    var binding: Binding? = null

    override fun noContentListener() = FnfNoContentListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, leaves initModel null, so load falls back to
        // FnfFlowType.FAQ.
        viewModel.initModel = arguments?.getSerializable("fnf_init_model") as? FnfInitModel
    }

    /** The refresh button shrinks and fades while it is pressed, then reloads the page. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshView = TextView(view.context).apply {
            setText(R.string.fnf_refresh)
            setPadding(48, 0, 48, 24)
            setOnClickListener {
                // Scales to 80% and alpha 0.5 over 300 ms; the kind-1 UiTaskRunnable runs only
                // when the animation ends.
                it.animate().scaleX(0.8f).scaleY(0.8f).alpha(0.5f).setDuration(300).withEndAction(UiTaskRunnable(this@FnfFragment, 1)).start()
            }
        }
        (view as LinearLayout).addView(refreshView, 1)
        binding = Binding(refreshView)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no view after its view is destroyed.
        binding = null
        super.onDestroyView()
    }
}
