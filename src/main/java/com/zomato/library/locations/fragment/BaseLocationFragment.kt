package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment

/** A fragment of the location screens; its host lets it react before its container is swapped. */
abstract class BaseLocationFragment : Fragment() {
    open fun prepareForTransition() {
    }
}
