package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.fragment.app.Fragment

open class HomeListGenericHeaderFragment : Fragment() {

    interface ViewModel {
        fun fetchData(extraParams: HashMap<String, String>?)
    }

    lateinit var viewModel: ViewModel
}
