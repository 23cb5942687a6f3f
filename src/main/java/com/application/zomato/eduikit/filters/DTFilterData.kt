/*
 * A marker type for filter row models; it adds nothing beyond UniversalRvData.
 */
package com.application.zomato.eduikit.filters

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface DTFilterData : UniversalRvData
