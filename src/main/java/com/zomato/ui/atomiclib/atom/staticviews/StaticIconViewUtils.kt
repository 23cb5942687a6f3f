/*
 * Makes StaticIconViewUtils another name for StaticViewUtils.
 */
package com.zomato.ui.atomiclib.atom.staticviews

typealias StaticIconViewUtils = StaticViewUtils
