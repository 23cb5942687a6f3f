package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

abstract class BaseViewRenderer(modelClass: Class<*>, spanCount: Int = 1) : ViewRenderer(modelClass, spanCount)
