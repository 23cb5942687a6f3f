package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row of tags (ZTagLayout5). */
class TagLayoutDataType5 : UniversalRvData
