/*
 * An activity with no behaviour beyond that of AppCompatActivity.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import androidx.appcompat.app.AppCompatActivity

class FullPageAnimationActivity : AppCompatActivity()
