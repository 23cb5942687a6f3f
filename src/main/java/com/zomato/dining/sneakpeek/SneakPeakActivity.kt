/*
 * Shows a full-screen preview card built from the SneakPeekData that arrives in the intent as a
 * serialized InitModel under "init_model". onCreate binds the views, wires the click and touch
 * listeners, and then picks one of two backgrounds. When dining360ImageData is present, the image
 * is fetched as a bitmap through Glide into Panorama360ImageTarget, which hands it to setup360 for
 * the panorama view. Otherwise the static bgImage is shown in the rounded image view. The title,
 * right icon, bottom tag, up to two custom tags and an optional trigger Lottie are then filled
 * from the same data, and the root scales in from half size. Click actions are resolved through
 * ClickActionRegistry using currentTag.
 */
package com.zomato.dining.sneakpeek

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.edition.commons.filters.FilterClickListener
import com.application.zomato.eduikit.filters.modal.ModalClickListener
import com.application.zomato.eduikit.textfieldsnippet.type2.TextFieldClickListener
import com.bumptech.glide.Glide
import com.zomato.android.zcommons.baseinterface.ClickActionHost
import com.zomato.android.zcommons.baseinterface.TriggerAnimationHost
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericformbottomsheet.SnippetClickListener
import com.zomato.android.zcommons.init.ClickActionRegistry
import com.zomato.android.zcommons.sneakpeek.SneakPeekData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.utils.Base360Activity
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setZTextData
import java.io.Serializable
import java.util.ArrayList

class SneakPeakActivity : Base360Activity(), TriggerAnimationHost {
    override fun getClickActionHost(): ClickActionHost? = null
    /**
     * These view references are bound by findViewById in onCreate and are null before that, which
     * is why every access below uses safe calls.
     */
    private var imageView: ZRoundedImageView? = null
    private var titleView: ZTextView? = null
    private var rightIconView: ZIconFontTextView? = null
    private var bottomTagView: ZTag? = null
    private var bottomContainer: LinearLayout? = null
    private var rootLayout: ConstraintLayout? = null
    private var containerLayout: FrameLayout? = null
    private var frameLayout: FrameLayout? = null
    private var gradientView: View? = null
    private var lottieView: ZLottieAnimationView? = null

    /**
     * Public because the setup360 extension reads dining360ImageData from it. It is null when the
     * extra is missing or of another type, and then every data lookup in onCreate resolves to
     * null.
     */
    var initModel: InitModel? = null
    /**
     * Read once at construction, before onCreate. It is reused for the static image corners, the
     * root's rounded background and the bottom container corners.
     */
    private val cornerRadius =
        ResourceUtils.getDimension(com.application.zomato.district.R.dimen.sushi_spacing_loose)
    private val gradientColors: ArrayList<ColorData> = ArrayList()

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Runs at construction, so the five stops are ready before onCreate applies them to
     * gradientView with BOTTOM_TOP orientation. All five use the same night 100 colour, and only
     * alpha rises: 0.0, 0.3, 0.6, 0.8 and 1.0.
     */
    init {
        gradientColors.add(ColorData("night", "100", alpha = 0.0))
        gradientColors.add(ColorData("night", "100", alpha = 0.3))
        gradientColors.add(ColorData("night", "100", alpha = 0.6))
        gradientColors.add(ColorData("night", "100", alpha = 0.8))
        gradientColors.add(ColorData("night", "100", alpha = 1.0))
    }

    /**
     * Finishes through ActivityStateChecker and then replaces the default exit animation with a
     * slow fade-in and a fast fade-out; the override has to follow the finish call to apply to
     * this exit.
     */
    override fun onBackPressed() {
        ActivityStateChecker.finishActivity(this)
        overridePendingTransition(
            com.application.zomato.district.R.anim.fade_in_slow,
            com.application.zomato.district.R.anim.fade_out_fast
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A zero dim amount leaves whatever is behind this window undarkened.
        window?.attributes?.dimAmount = 0.0f
        // Called before super.onCreate so that the entry uses fast fades instead of the default
        // transition.
        overridePendingTransition(
            com.application.zomato.district.R.anim.fade_in_fast,
            com.application.zomato.district.R.anim.fade_out_fast
        )
        super.onCreate(savedInstanceState)
        setContentView(com.application.zomato.district.R.layout.sneak_peek_activity)
        // The as? cast gives null instead of throwing when the extra is absent or is not an
        // InitModel.
        initModel = intent.getSerializableExtra("init_model") as? InitModel
        imageView = findViewById(com.application.zomato.district.R.id.image)
        titleView = findViewById(com.application.zomato.district.R.id.title)
        rightIconView = findViewById(com.application.zomato.district.R.id.right_icon)
        bottomTagView = findViewById(com.application.zomato.district.R.id.bottom_tag)
        bottomContainer = findViewById(com.application.zomato.district.R.id.bottom_container)
        frameLayout = findViewById(com.application.zomato.district.R.id.frame_layout)
        rootLayout = findViewById(com.application.zomato.district.R.id.root)
        containerLayout = findViewById(com.application.zomato.district.R.id.container)
        gradientView = findViewById(com.application.zomato.district.R.id.gradient)
        lottieView = findViewById(com.application.zomato.district.R.id.full_page_lottie)

        // The container has both a click listener and a touch listener. Because
        // ContainerTouchListener returns false, the view's normal touch handling still runs
        // afterwards and can deliver the click.
        containerLayout?.setOnClickListener(FilterClickListener(this, 3))
        containerLayout?.setOnTouchListener(ContainerTouchListener(this))
        // Touches on the root are consumed by PanoramaTouchListener, which also forwards them to
        // panoramaView.
        rootLayout?.setOnTouchListener(PanoramaTouchListener(this))
        rightIconView?.setOnClickListener(ModalClickListener(this, 6))
        gradientView?.setGradientBackground(
            GradientColorData(
                gradientColors,
                gradientOrientationType = "BOTTOM_TOP"
            )
        )
        bottomTagView?.setOnClickListener(TextFieldClickListener(this, 3))
        titleView?.setOnClickListener(SnippetClickListener(this, 2))

        // frameLayout is handed to setupPanoramaView before the Glide request below starts.
        setupPanoramaView(frameLayout)

        // Panorama mode: the bitmap is loaded for the 360 view, the root is padded and framed, and
        // the static image is hidden. Without 360 data, bgImage is loaded into imageView instead
        // and its corners are rounded.
        if (initModel?.data?.dining360ImageData != null) {
            // Only a Throwable raised while building or starting the request is caught and logged.
            // A later asynchronous load failure goes to Panorama360ImageTarget, which leaves
            // onLoadFailed at its default.
            try {
                Glide.with(this).asBitmap().load(
                    initModel?.data?.dining360ImageData?.imageData?.url
                ).into(Panorama360ImageTarget(this))
            } catch (e: Throwable) {
                AtomicInitHolder.logException(e)
            }
            // Pads all four sides by the same sushi_spacing_pico offset that is also passed to
            // setRoundedRectBackground below.
            rootLayout?.setPadding(
                resources.getDimensionPixelOffset(com.application.zomato.district.R.dimen.sushi_spacing_pico),
                resources.getDimensionPixelOffset(com.application.zomato.district.R.dimen.sushi_spacing_pico),
                resources.getDimensionPixelOffset(com.application.zomato.district.R.dimen.sushi_spacing_pico),
                resources.getDimensionPixelOffset(com.application.zomato.district.R.dimen.sushi_spacing_pico)
            )
            // The background colour is transparent, and only the last four radius entries are
            // cornerRadius. The colour argument is grey 500 at alpha 0.5; when getColorFromData
            // returns null, the plain sushi_grey_500 resource colour is used.
            rootLayout?.setRoundedRectBackground(
                ResourceUtils.getColor(
                    this,
                    com.application.zomato.district.R.color.color_transparent
                ),
                floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                (rootLayout?.context?.getColorFromData(
                    ColorData(
                        "grey",
                        "500",
                        alpha = 0.5
                    )
                )
                    ?: resources.getColor(
                        com.application.zomato.district.R.color.sushi_grey_500
                    )),
                resources.getDimensionPixelOffset(com.application.zomato.district.R.dimen.sushi_spacing_pico),
                null,
                null
            )
            imageView?.visibility = View.GONE
        } else {
            imageView?.visibility = View.VISIBLE
            imageView.loadImage(
                initModel?.data?.bgImage
            )
            // Runs only when imageView is bound.
            imageView?.let { applyCornerRadius(cornerRadius, 0, it) }
        }
        // The title text comes from the data, with sushi_white given as the colour resource.
        titleView?.setZTextData(
            ZTextData.Companion.create(
                34,
                initModel?.data?.title,
                colorResId = com.application.zomato.district.R.color.sushi_white
            )
        )
        rightIconView?.setIconData(initModel?.data?.rightIconData)
        // The same bottomTagData drives both the tag content and its background colour or
        // gradient.
        bottomTagView?.setTagData(initModel?.data?.bottomTagData)
        bottomTagView?.setBackgroundColorOrGradient(initModel?.data?.bottomTagData)
        // The solid night 100 background is set only when the colour resolves; on null the
        // container keeps its existing background.
        bottomContainer?.context?.getColorFromData(ColorData("night", "100", alpha = 1.0))?.let {
            bottomContainer?.setBackgroundColor(
                it
            )
        }
        bottomContainer?.setRoundedCorners(cornerRadius, null)
        val tag1 = bottomContainer?.findViewById<View>(com.application.zomato.district.R.id.tag1)
        val tag2 = bottomContainer?.findViewById<View>(com.application.zomato.district.R.id.tag2)
        // If tag2Data is present, both tag views get 0.5f. Otherwise only tag1 is set up with 1.0f
        // and tag2 is left untouched. For example, tag1Data set and tag2Data null gives the single
        // call setupCustomTag(tag1, tag1Data, 1.0f).
        if (initModel?.data?.bottomContainerData?.tag2Data != null) {
            setupCustomTag(tag1, initModel?.data?.bottomContainerData?.tag1Data, 0.5f)
            setupCustomTag(tag2, initModel?.data?.bottomContainerData?.tag2Data, 0.5f)
        } else {
            setupCustomTag(tag1, initModel?.data?.bottomContainerData?.tag1Data, 1.0f)
        }

        // The as? cast passes null when the animation action data is absent or is not a
        // TriggerAnimationActionData.
        setupTriggerAnimation(
            initModel?.data?.animation?.actionData as? TriggerAnimationActionData,
            lottieView
        )

        // Scales from 0.5 to 1.0 on both axes about the view's own centre, over 400 ms.
        val scaleAnimation = ScaleAnimation(
            0.5f, 1.0f, 0.5f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 400
        }
        // The animation is assigned rather than started, so it runs with its default start time,
        // which is the root's next drawn frame.
        rootLayout?.animation = scaleAnimation
    }

    /**
     * Forwards each event to containerLayout.onTouchEvent. Returning false means the listener does
     * not consume the event, so the view's own dispatch continues after it.
     */
    private class ContainerTouchListener(val activity: SneakPeakActivity) :
        View.OnTouchListener {
        override fun onTouch(
            v: View?,
            event: MotionEvent
        ): Boolean {
            activity.containerLayout?.onTouchEvent(event)
            return false
        }
    }

    /**
     * Sends each event first to the root's onTouchEvent and then to panoramaView.i. Returning true
     * consumes the event, so the root's dispatch does not call onTouchEvent a second time.
     */
    private class PanoramaTouchListener(val activity: SneakPeakActivity) :
        View.OnTouchListener {
        override fun onTouch(
            v: View?,
            event: MotionEvent
        ): Boolean {
            activity.rootLayout?.onTouchEvent(event)
            activity.panoramaView?.i(event)
            return true
        }
    }

    /**
     * Runs the base animation first, then attaches a TriggerAnimationListener to the same view. A
     * null view gets no listener.
     */
    override fun playTriggerAnimation(
        actionData: TriggerAnimationActionData,
        view: ZLottieAnimationView?
    ) {
        super.playTriggerAnimation(actionData, view)
        view?.addAnimatorListener(TriggerAnimationListener(view))
    }

    /**
     * Returns early when the activity is finishing or destroyed, so no action is started from a
     * closing screen. Otherwise it looks up the handler registered for currentTag and passes the
     * item with the crystal action-item flow type. A null item or a missing handler does nothing.
     */
    override fun handleClickActions(actionItemData: ActionItemData?) {
        val activity =
            if (!isFinishing && !isDestroyed) {
                this
            } else {
                null
            } ?: return

        actionItemData?.let {
            val tag = currentTag
            ClickActionRegistry.getClickActionHandler(tag)
                ?.handleClickAction(
                    it,
                    activity,
                    flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                )
        }
    }

    /**
     * Serializable so that it can travel as the "init_model" intent extra. Its only field defaults
     * to null.
     */
    data class InitModel(
        val data: SneakPeekData? = null
    ) : Serializable

}
