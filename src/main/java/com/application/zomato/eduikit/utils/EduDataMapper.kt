/*
 * Converts snippet-registry proto messages (colors, icons, images, text and buttons) into
 * atomiclib data classes. Empty strings become null and non-positive sizes are dropped. It also
 * sizes and loads images, wires RecyclerViews, and collects flows tied to a lifecycle. The
 * top-level functions at the end only delegate to these, so behaviour lives in the object.
 */
package com.application.zomato.eduikit.utils

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.Color
import com.quavaren.snippetregistrykt.protos.Font
import com.quavaren.snippetregistrykt.protos.Icon
import com.quavaren.snippetregistrykt.protos.Image
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.VariationType
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ColorPalette
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object EduDataMapper {

    /**
     * Maps "" to null so that unset string fields reach the data classes as absent.
     */
    private fun String.orNull(): String? = ifEmpty { null }

    @JvmStatic
    fun parseIntOrNull(value: String?): Int? = value?.trim()?.toIntOrNull()

    @JvmStatic
    fun toColorData(color: Color): ColorData = ColorData(
        type = color.type.orNull(),
        tint = color.tint.orNull(),
        transparency = color.transparency.toDouble()
    )

    @JvmStatic
    fun toIconData(icon: Icon): IconData = IconData(
        code = icon.code.orNull(),
        color = icon.color?.let { toColorData(it) },
        size = parseIntOrNull(icon.size)
    )

    @JvmStatic
    fun toIconData(icon: Icon, variationType: VariationType): IconData = toIconData(icon)

    @JvmStatic
    fun toImageData(image: Image): ImageData = ImageData(
        url = image.url.orNull(),
        height = image.height.takeIf { it > 0 },
        width = image.width.takeIf { it > 0 },
        aspectRatio = image.aspect_ratio.takeIf { it > 0f }
    )

    @JvmStatic
    fun toTextData(text: Text): TextData = TextData(
        text = text.text.orNull(),
        color = text.color?.let { toColorData(it) },
        maxLines = text.max_lines.takeIf { it > 0 }
    )

    @JvmStatic
    fun toTextData(text: Text, fontToken: Font.Token): TextData = toTextData(text).apply {
        // Strips the TOKEN_TYPE_ prefix and lowercases what remains, so a constant named
        // TOKEN_TYPE_ABC yields "abc". Names without the prefix are only lowercased.
        font = TextSizeData(size = fontToken.name.removePrefix("TOKEN_TYPE_").lowercase())
    }

    @JvmStatic
    @JvmOverloads
    fun toZTextData(text: Text?, type: Int = 22, defaultTextColor: Int = 0): ZTextData =
        ZTextData.create(type, text?.let { toTextData(it) }, defaultTextColor)

    @JvmStatic
    fun toButtonData(button: Button): ButtonData = ButtonData().apply {
        text = button.text.orNull()
        type = button.type.orNull()
        size = button.size.orNull()
        color = button.color?.let { toColorData(it) }
        prefixIcon = button.prefix_icon?.let { toIconData(it) }
        suffixIcon = button.suffix_icon?.let { toIconData(it) }
        // Maps the click action only when the button has one; otherwise clickAction is left null.
        clickAction = button.click_action?.let { ActionItemMapper.toActionItemData(it) }
    }

    @JvmStatic
    @JvmOverloads
    fun setImageData(imageView: ImageView?, imageData: ImageData?, defaultRatio: Float = 1f, topCornerRadius: Float? = null) {
        imageView ?: return
        // Uses the data's aspect ratio when present, else defaultRatio.
        val ratio = imageData?.aspectRatio ?: defaultRatio
        // Resizes only for a positive ratio and a view that already has a width. For example,
        // width 300 with ratio 1.5 sets height 200, and integer truncation drops any fraction.
        if (ratio > 0f && imageView.width > 0) {
            imageView.layoutParams = imageView.layoutParams?.apply { height = (imageView.width / ratio).toInt() }
        }
        // A positive radius turns clipping on and zero or less turns it off; a null radius leaves
        // clipping unchanged.
        topCornerRadius?.let { imageView.clipToOutline = it > 0f }
        loadImage(imageView, imageData)
    }

    @JvmStatic
    @JvmOverloads
    fun setupRecyclerView(
        recyclerView: RecyclerView,
        context: Context?,
        adapter: RecyclerView.Adapter<*>?,
        layoutManager: RecyclerView.LayoutManager? = null
    ) {
        // Prefers the given layout manager. Otherwise it builds a vertical LinearLayoutManager
        // from the given context, falling back to the RecyclerView's own context.
        recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(context ?: recyclerView.context)
        recyclerView.adapter = adapter
    }

    @JvmStatic
    @JvmOverloads
    fun <T> collectWithLifecycle(
        flow: Flow<T>,
        owner: LifecycleOwner,
        state: Lifecycle.State = Lifecycle.State.STARTED,
        block: suspend (T) -> Unit
    ): Job = owner.lifecycleScope.launch {
        // repeatOnLifecycle starts collection each time the owner reaches state and cancels it
        // when the owner drops below. Cancelling the returned Job stops the whole cycle.
        owner.repeatOnLifecycle(state) { flow.collect { block(it) } }
    }
}

fun setupRecyclerView(rv: RecyclerView, ctx: Context?, adapter: RecyclerView.Adapter<*>?) =
    EduDataMapper.setupRecyclerView(rv, ctx, adapter)

/**
 * JvmName is needed because this extension compiles to the same JVM signature as the top-level
 * setupRecyclerView above.
 */
@JvmName("setupRecyclerViewOn")
fun RecyclerView.setupRecyclerView(ctx: Context?, adapter: RecyclerView.Adapter<*>?) = setupRecyclerView(this, ctx, adapter)

fun RecyclerView.setupWithAdapter(ctx: Context?, adapter: RecyclerView.Adapter<*>?) = setupRecyclerView(this, ctx, adapter)

fun ImageView.setImageData(imageData: ImageData?) = EduDataMapper.setImageData(this, imageData)

fun <T> collectWithLifecycle(
    flow: Flow<T>,
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend (T) -> Unit
): Job = EduDataMapper.collectWithLifecycle(flow, owner, state, block)

/**
 * Always collects at STARTED; callers needing another state must use collectWithLifecycle with an
 * explicit state.
 */
fun <T> Flow<T>.collectInLifecycle(owner: LifecycleOwner, block: suspend (T) -> Unit): Job =
    EduDataMapper.collectWithLifecycle(this, owner, Lifecycle.State.STARTED, block)

fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, block: suspend (T) -> Unit): Job = collectInLifecycle(owner, block)

/**
 * Falls back to black when ColorPalette.fromData returns null.
 */
fun Color.toColorInt(): Int = ColorPalette.fromData(EduDataMapper.toColorData(this)) ?: android.graphics.Color.BLACK
