package com.zomato.reviewsFeed.feedback

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

// The review feedback screen, with the members its observers use: its list's adapter. Nothing opens it yet.
class FeedbackFragment : Fragment() {
    val adapter = UniversalAdapter(emptyList())
}
