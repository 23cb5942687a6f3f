/*
 * Bundles the text, image, button, action and YouTube data for a type 1 YouTube snippet, and
 * shares its card count, toggle and identity through the base snippet types it extends and
 * implements.
 */
package com.application.zomato.eduikit.youtubesnippet.type1

import com.application.zomato.eduikit.base.DTBaseSnippetData
import com.application.zomato.eduikit.base.IdentifiableSnippet
import com.application.zomato.eduikit.base.atoms.EdIdentificationData
import com.application.zomato.eduikit.base.atoms.EdToggleButtonData
import com.quavaren.snippetregistrykt.protos.YouTubeData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every property defaults to null, so callers pass only what they have by name; visibleCards and
 * identity are var overrides that can be reassigned later, and because they are constructor
 * properties, reassigning them changes this data class's equals and hashCode results.
 */
data class YouTubeSnippetDataType1(
    val title: ZTextData? = null,
    val imageData: ImageData? = null,
    val subtitle: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val youTubeData: YouTubeData? = null,
    val buttonData: ButtonData? = null,
    val cornerRadius: Float? = null,
    override var visibleCards: Float? = null,
    val actionItemData: ActionItemData? = null,
    override val toggleButtonData: EdToggleButtonData? = null,
    override var identity: EdIdentificationData? = null
) : DTBaseSnippetData(), UniversalRvData, IdentifiableSnippet
