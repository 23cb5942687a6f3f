/*
 * An abstract Retrofit Callback that adds nothing; subclasses implement both callback methods.
 */
package com.zomato.commons.network.retrofit

import retrofit2.Callback

abstract class APICallback<T> : Callback<T>
