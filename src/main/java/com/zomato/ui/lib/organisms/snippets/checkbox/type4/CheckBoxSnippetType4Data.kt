package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class CheckBoxSnippetType4Data : UniversalRvData, Serializable
