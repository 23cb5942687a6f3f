package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/**
 * The part of a view holder that follows its window attach and detach.
 */
open class WindowAwareVHImpl
