/*
 * Open AppCompatActivity subclass with no members of its own.
 */
package com.zomato.android.zcommons.tabbed.home.base

import androidx.appcompat.app.AppCompatActivity

open class ZToolBarActivity : AppCompatActivity()
