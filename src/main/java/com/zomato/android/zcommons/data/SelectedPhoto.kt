/*
 * A serializable class with no members of its own.
 */
package com.zomato.android.zcommons.data

import java.io.Serializable

class SelectedPhoto : Serializable
