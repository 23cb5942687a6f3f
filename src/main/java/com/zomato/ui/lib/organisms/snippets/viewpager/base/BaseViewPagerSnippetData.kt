/*
 * Empty open base for pager snippet data, usable as a list item.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class BaseViewPagerSnippetData : UniversalRvData
