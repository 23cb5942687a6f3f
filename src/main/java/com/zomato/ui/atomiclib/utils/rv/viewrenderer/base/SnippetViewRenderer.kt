package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

abstract class SnippetViewRenderer(modelClass: Class<*>, spanCount: Int = 1) : BaseViewRenderer(modelClass, spanCount)
