/*
 * A View.OnClickListener under another name; it adds no members.
 */
package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

interface ClickHandler : View.OnClickListener
