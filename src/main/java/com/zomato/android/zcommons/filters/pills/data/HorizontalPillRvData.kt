package com.zomato.android.zcommons.filters.pills.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class HorizontalPillRvData : UniversalRvData, Serializable
