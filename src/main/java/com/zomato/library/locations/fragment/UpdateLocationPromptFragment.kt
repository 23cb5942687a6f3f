/*
 * A fragment with an empty serializable init model and two lateinit views, assigned before
 * reading.
 */
package com.zomato.library.locations.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import java.io.Serializable

class UpdateLocationPromptFragment : Fragment() {
    class LocationPromptInitModel : Serializable

    lateinit var crossButtonContainer: View
    lateinit var constraintLayout: ConstraintLayout
}
