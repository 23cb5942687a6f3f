/*
 * A DataBinder for views that adds no members to setData.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface DataBindableView<T> : DataBinder<T>
