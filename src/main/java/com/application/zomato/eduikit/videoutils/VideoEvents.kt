/*
 * Two empty singleton objects, each its own sole instance with no state.
 */
package com.application.zomato.eduikit.videoutils

object VolumeToggleEvent

object VideoPlayEvent
