/*
 * Inflates the sushi_fragemnt layout by hand, checks that all four ZButtons exist, and keeps a
 * binding of the root and button1. onCreateView must run first, because onViewCreated reads the
 * lateinit binding to style button1.
 */
package com.application.zomato.gooutandroid.sushi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.application.zomato.district.R
import com.application.zomato.gooutandroid.databinding.SushiFragemntBinding
import com.zomato.ui.atomiclib.atom.ZButton

class SushiFragment : Fragment() {
    lateinit var binding: SushiFragemntBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent; the fragment framework attaches the returned view
        // to the container.
        val view = inflater.inflate(R.layout.sushi_fragemnt, null, false)
        // Id of the view being checked, reported if it is missing
        var id = R.id.button1
        // Each step sets id before its lookup, so the checks stop at the first absent button with
        // id pointing at it.
        val button1 = ViewBindings.findChildViewById<ZButton>(view, id)
        if (button1 != null) {
            id = R.id.button2
            val button21 = ViewBindings.findChildViewById<ZButton>(view, R.id.button2)
            if (button21 != null) {
                id = R.id.button3
                val button31 = ViewBindings.findChildViewById<ZButton>(view, R.id.button3)
                if (button31 != null) {
                    id = R.id.button4
                    val button4 = ViewBindings.findChildViewById<ZButton>(view, R.id.button4)
                    if (button4 != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException
                        // instead of returning.
                        return (view as LinearLayout).also {
                            binding = SushiFragemntBinding(
                                it,
                                button1
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, with button3 absent, the message
        // names R.id.button3.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button1?.setButtonType(0)
        binding.button1?.setButtonDimension(0)
    }
}
