/*
 * An open AppCompatActivity subclass that adds nothing, for other activities to extend.
 */
package com.zomato.android.zcommons.baseinterface

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
