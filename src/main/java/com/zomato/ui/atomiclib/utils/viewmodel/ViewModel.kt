package com.zomato.ui.atomiclib.utils.viewmodel

import androidx.databinding.BaseObservable

/**
 * Bindable view model: property setters report their binding ids to the views bound to it.
 */
abstract class ViewModel : BaseObservable()
