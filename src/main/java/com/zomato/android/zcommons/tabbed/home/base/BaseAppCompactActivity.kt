/*
 * Open BaseActivity subclass with no members of its own.
 */
package com.zomato.android.zcommons.tabbed.home.base

import com.zomato.android.zcommons.baseinterface.BaseActivity

open class BaseAppCompactActivity : BaseActivity()
