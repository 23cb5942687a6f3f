package com.application.zomato.eduikit.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.quavaren.snippetregistrykt.protos.Gradient
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getGradientOrientation

fun toGradientColorData(gradient: Gradient?, cornerRadius: Float?): GradientColorData? =
    gradient?.takeIf { it.colors.isNotEmpty() }?.let {
        GradientColorData(
            colors = it.colors.map { color -> EduDataMapper.toColorData(color) },
            cornerRadius = cornerRadius ?: 0f,
            gradientOrientationType = it.orientation.ifEmpty { null }
        )
    }

fun createGradientDrawable(context: Context, data: GradientColorData?, alpha: Float): GradientDrawable =
    GradientDrawable(
        getGradientOrientation(data),
        data?.colors.orEmpty().mapNotNull { context.getColorFromData(it) }.let { if (it.size == 1) it + it else it }.toIntArray()
    ).apply {
        cornerRadius = data?.cornerRadius ?: 0f
        setAlpha((alpha.coerceIn(0f, 1f) * 255).toInt())
    }
