/*
 * An otherwise empty outer class that scopes ContainerData, which holds an optional left image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type19

import com.zomato.ui.atomiclib.data.image.ImageData

class V4ImageTextSnippetDataType19 {

    class ContainerData(val leftImageData: ImageData? = null)
}
