package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.fragment.app.Fragment

open class HomeListGenericHeaderFragment : Fragment()
