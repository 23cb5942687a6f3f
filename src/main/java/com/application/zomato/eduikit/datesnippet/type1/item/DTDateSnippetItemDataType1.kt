package com.application.zomato.eduikit.datesnippet.type1.item

import java.io.Serializable

class DTDateSnippetItemDataType1 : Serializable
