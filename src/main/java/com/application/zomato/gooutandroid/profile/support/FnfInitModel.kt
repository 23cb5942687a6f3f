/*
 * Serializable so it can travel in a fragment's argument Bundle; both fields may be null.
 */
package com.application.zomato.gooutandroid.profile.support

import java.io.Serializable

data class FnfInitModel(val flowType: FnfFlowType?, val openTabId: String?) : Serializable
