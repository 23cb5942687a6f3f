package com.zomato.ui.lib.utils.rv.viewrenderer

/** Payload that asks an input snippet to let go of its focus. */
class ClearEditTextFocus
