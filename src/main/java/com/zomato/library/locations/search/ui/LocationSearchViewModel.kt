package com.zomato.library.locations.search.ui

import androidx.lifecycle.ViewModel

class LocationSearchViewModel : ViewModel() {
    class NavigationEvent
    class ViewEvent
}
