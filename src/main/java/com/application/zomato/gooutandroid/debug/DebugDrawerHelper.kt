/*
 * Declares a memberless class that a javax.inject injector can build without arguments.
 */
package com.application.zomato.gooutandroid.debug

import javax.inject.Inject

class DebugDrawerHelper @Inject constructor()
