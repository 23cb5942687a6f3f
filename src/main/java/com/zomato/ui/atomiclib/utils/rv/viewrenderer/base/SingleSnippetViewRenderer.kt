package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

abstract class SingleSnippetViewRenderer(modelClass: Class<*>, spanCount: Int = 1) : SnippetViewRenderer(modelClass, spanCount)
