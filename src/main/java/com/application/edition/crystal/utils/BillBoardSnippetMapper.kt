/*
 * Builds billboard snippet data from an optional OverlayContainer proto by passing each field to
 * EduDataMapper. The title and subtitle are mapped even for a null proto, each with its own fixed
 * second argument.
 */
package com.application.edition.crystal.utils

import com.application.zomato.eduikit.billboardsnippets.crystal.EdCrystalBillBoardSnippetData
import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.OverlayContainer

object BillBoardSnippetMapper {
    @JvmStatic
    fun toBillBoardData(proto: OverlayContainer?): EdCrystalBillBoardSnippetData {
        // A null proto still yields snippet data. The image and button stay null.
        return EdCrystalBillBoardSnippetData(
            EduDataMapper.toZTextData(proto?.title, 47),
            EduDataMapper.toZTextData(proto?.subtitle, 14),
            proto?.image?.let {
                EduDataMapper.toImageData(it)
            },
            proto?.button?.let {
                EduDataMapper.toButtonData(it)
            }
        )
    }
}
