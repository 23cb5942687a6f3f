/*
 * Serializable payload with no fields; its type alone carries the meaning.
 */
package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

class ZomatoPayRefreshCartActionData : Serializable
