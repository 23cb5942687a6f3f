package com.zomato.ui.atomiclib.utils

// Partial update for a stepper row: the new price text (null keeps the old one) and count.
data class StepperPayload(
    val text: String?,
    val count: Int
)
