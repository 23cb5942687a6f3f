/*
 * Common base for the chat SDK's activities, adding nothing to AppCompatActivity.
 */
package com.zomato.chatsdk.baseClasses

import androidx.appcompat.app.AppCompatActivity

open class BaseAppCompactActivity : AppCompatActivity()
