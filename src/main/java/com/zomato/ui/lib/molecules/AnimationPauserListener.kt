package com.zomato.ui.lib.molecules

/**
 * A view whose running animations its list pauses while it is off screen.
 */
interface AnimationPauserListener
