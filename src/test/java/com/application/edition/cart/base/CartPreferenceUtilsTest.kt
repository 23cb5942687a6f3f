/*
 * Checks that CartPreferenceUtils.getPreferenceLength returns the length of a stored string
 * preference. ResourceUtils is initialised and the preferences are cleared first, so no value from
 * earlier tests remains. "token-1" gives 7, and a key that was never written gives 0.
 */
package com.application.edition.cart.base

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CartPreferenceUtilsTest {

    @Test
    fun loginCheckReadsTheStoredTokenLengths() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        BasePreferencesManager.getPreferences().edit().clear().commit()
        BasePreferencesManager.putString("ed_auth_token", "token-1")
        assertEquals(7, CartPreferenceUtils.getPreferenceLength("ed_auth_token", "", "getString(...)"))
        assertEquals(0, CartPreferenceUtils.getPreferenceLength("ed_refresh_token", "", "getString(...)"))
    }
}
