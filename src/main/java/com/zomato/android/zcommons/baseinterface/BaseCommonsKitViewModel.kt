/*
 * A ViewModel base that makes every subclass a ClickActionHost.
 */
package com.zomato.android.zcommons.baseinterface

import androidx.lifecycle.ViewModel

abstract class BaseCommonsKitViewModel : ViewModel(), ClickActionHost
