/*
 * Gson TypeToken that captures ArrayList<SelectedPhoto?>? so the list can be deserialized despite
 * type erasure.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.data.SelectedPhoto
import com.google.gson.reflect.TypeToken

class SelectedPhotoListType : TypeToken<ArrayList<SelectedPhoto?>?>()
