/*
 * Fragment holding a LocationSearchContract, which must be assigned before it is read.
 */
package com.zomato.library.locations.search.ui

import androidx.fragment.app.Fragment

class SelectionFragment : Fragment() {
    lateinit var viewModel: LocationSearchContract
}
