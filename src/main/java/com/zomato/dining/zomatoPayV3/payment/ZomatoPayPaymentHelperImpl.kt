package com.zomato.dining.zomatoPayV3.payment

import android.content.Context
import com.zomato.dining.zomatoPayV3.view.CartFetcher
import java.lang.ref.WeakReference

/** The cart's payment side: the context its payment pages open from and the service it calls. */
class ZomatoPayPaymentHelperImpl(val context: WeakReference<Context?>, val fetcher: CartFetcher)
