/*
 * A DataBinder that adds nothing to its nullable setData.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface DataBindable<T> : DataBinder<T>
