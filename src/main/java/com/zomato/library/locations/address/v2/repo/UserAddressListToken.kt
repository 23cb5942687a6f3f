/*
 * Captures List<UserAddress> as a runtime type so Gson can deserialize address lists.
 */
package com.zomato.library.locations.address.v2.repo

import com.google.gson.reflect.TypeToken
import com.zomato.android.locationkit.data.UserAddress

class UserAddressListToken : TypeToken<List<UserAddress>>()
