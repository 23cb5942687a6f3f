/*
 * Builds its view in code as a vertical LinearLayout holding a single ZButton, then binds the
 * ButtonData passed in its arguments under BUTTON_DATA. A click listener is attached only when
 * that data is present. The binding is held only between onCreateView and onDestroyView.
 */
package com.zomato.dining.zomatoLive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.faq.views.FaqClickListener
import com.zomato.dining.databinding.FragmentZliveEventDescriptionBinding
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

class ZLiveEventDescriptionFragment : Fragment() {

    var binding: FragmentZliveEventDescriptionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val button = ZButton(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(button)
        }
        // Null when the argument is missing or holds another type; the button is still bound with
        // null but gets no click listener.
        val buttonData = arguments?.getSerializable(BUTTON_DATA) as? ButtonData
        button.bindButtonData(buttonData)
        // Kind 2 of FaqClickListener, given this fragment and the non-null button data.
        buttonData?.let { button.setOnClickListener(FaqClickListener(2, this, it)) }
        return FragmentZliveEventDescriptionBinding(root, button).also { binding = it }.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        binding = null
    }

    companion object {
        const val BUTTON_DATA = "button_data"
    }
}
