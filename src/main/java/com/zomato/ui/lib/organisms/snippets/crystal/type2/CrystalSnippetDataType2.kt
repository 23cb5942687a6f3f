package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class CrystalSnippetDataType2 : UniversalRvData, Serializable
