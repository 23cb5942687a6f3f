/*
 * Base for DiffUtil item callbacks, which subclasses complete with their comparisons.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.DiffUtil

abstract class UniversalDiffCallback<T : Any> : DiffUtil.ItemCallback<T>()
