/*
 * Contract for items exposing read-only, nullable corner radius data.
 */
package com.application.zomato.eduikit.base

import com.zomato.ui.atomiclib.data.CornerRadiusData

interface CornerItem {
    val cornerRadiusData: CornerRadiusData?
}
