/*
 * A view model with no state of its own.
 */
package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.ViewModel

class V3FiltersBottomSheetViewModel : ViewModel()
