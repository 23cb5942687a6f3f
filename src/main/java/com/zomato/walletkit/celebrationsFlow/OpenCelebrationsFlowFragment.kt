/*
 * Shows a celebration screen built in code, with its layers stacked in one FrameLayout. Data and
 * card id arrive only through newInstance's arguments and are read back in onViewCreated.
 * onViewCreated fills the texts, hides the image and the three Lottie views, and starts loading up
 * to three Lottie compositions from URLs. After the first layout pass, an intro animator slides
 * animationView1 in from below. The loaders, the intro and the button hand this fragment to
 * listener classes. hideScreen fades the scroll view, and onFinish removes the fragment once it is
 * still attached to a live host.
 */
package com.zomato.walletkit.celebrationsFlow

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class OpenCelebrationsFlowFragment : Fragment() {

    companion object {
        const val KEY_DATA = "celebrations_flow_data"
        const val KEY_CARD_ID = "card_id"

        @JvmStatic
        fun newInstance(data: OpenCelebrationsFlowData, cardId: String?) = OpenCelebrationsFlowFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_DATA, data)
                putString(KEY_CARD_ID, cardId)
            }
        }
    }

    var data: OpenCelebrationsFlowData? = null
    var cardId: String? = null
    var scrollView: NestedScrollView? = null
    var firstMovingView: View? = null
    var secondMovingView: View? = null
    var showcaseView: ImageView? = null
    var animationView1: ZLottieAnimationView? = null
    var animationView2: ZLottieAnimationView? = null
    var lottieAnimationView: ZLottieAnimationView? = null
    var buttonHolder: FrameLayout? = null
    var actionButton: ZButtonWithLoader? = null
    /**
     * Assigned by the lambda in onViewCreated only after its composition loads successfully. It
     * stays null if the URL is missing or the load has not finished.
     */
    var showcaseComposition: LottieComposition? = null
    var mediaFirstComposition: LottieComposition? = null
    var mediaSecondComposition: LottieComposition? = null
    val actionCallback = ApiCallLoaderListener(this)

    /**
     * Assigns every view field while building the tree. FrameLayout draws children in the order
     * they are added, so the button holder is on top and the scroll view is at the bottom.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val full = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).also { firstMovingView = it })
            addView(TextView(context).also { secondMovingView = it })
        }
        return FrameLayout(context).apply {
            addView(NestedScrollView(context).apply {
                addView(content)
            }.also { scrollView = it }, full)
            // FrameLayout.LayoutParams(full) copies the full-size params and adds centering, so
            // the image does not share the other layers' params object.
            addView(ImageView(context).also { showcaseView = it }, FrameLayout.LayoutParams(full).apply { gravity = Gravity.CENTER })
            addView(ZLottieAnimationView(context).also { animationView1 = it }, full)
            addView(ZLottieAnimationView(context).also { animationView2 = it }, full)
            addView(ZLottieAnimationView(context).also { lottieAnimationView = it }, full)
            addView(FrameLayout(context).apply {
                addView(ZButtonWithLoader(context).also { actionButton = it })
            }.also { buttonHolder = it }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed argument gives null instead of throwing.
        val flowData = arguments?.getSerializable(KEY_DATA) as? OpenCelebrationsFlowData
        data = flowData
        cardId = arguments?.getString(KEY_CARD_ID)
        (firstMovingView as? TextView)?.text = flowData?.title?.text
        (secondMovingView as? TextView)?.text = flowData?.subtitle?.text
        showcaseView?.let { ViewUtils.loadImage(it, flowData?.mediaShowcaseImage) }
        // The image and all three animations start hidden, whatever state they were in before.
        showcaseView?.visibility = View.GONE
        listOf(animationView1, animationView2, lottieAnimationView).forEach { it?.visibility = View.GONE }
        // Each URL is optional, and a missing one skips that load entirely. fromUrl works
        // asynchronously, so a composition can arrive before or after the intro starts.
        flowData?.mediaShowcaseLottie1?.animationData?.themedAnimationData?.url?.let { url ->
            LottieCompositionFactory.fromUrl(requireContext(), url).addListener { showcaseComposition = it }
        }
        flowData?.mediaShowcaseLottie2?.animationData?.themedAnimationData?.url?.let { url ->
            LottieCompositionFactory.fromUrl(requireContext(), url).addListener(FirstCompositionListener(this))
        }
        flowData?.mediaShowcaseLottie3?.animationData?.themedAnimationData?.url?.let { url ->
            LottieCompositionFactory.fromUrl(requireContext(), url).addListener(SecondCompositionListener(this))
        }
        // Null button data is passed through as well. The click listener below is only attached
        // when a button exists.
        actionButton?.setLoaderButtonData(flowData?.button)
        flowData?.button?.let { actionButton?.setOnClickListener(ButtonClickListener(this, it)) }
        // With no button, the whole holder is hidden rather than just the button.
        buttonHolder?.visibility = if (flowData?.button == null) View.GONE else View.VISIBLE
        // Posted so the root has been laid out and has a height, which is the intro's starting
        // offset. Run directly in onViewCreated, the height would still be 0.
        view.post { startIntro(view) }
    }

    private fun startIntro(root: View) {
        val introView = animationView1 ?: return
        // Example: on a root 1800 px tall, introView's Y goes from 1800 to 0 over 600 ms, from
        // just below the visible area to the top.
        ObjectAnimator.ofFloat(introView, View.Y, root.height.toFloat(), 0f).apply {
            duration = 600L
            addListener(IntroAnimatorListener(this@OpenCelebrationsFlowFragment, 0f, data))
            start()
        }
    }

    /**
     * Builds and starts a 300 ms fade animator on the scroll view only. The other layers stay, and
     * the fragment is not removed here.
     */
    fun hideScreen(data: OpenCelebrationsFlowData) {
        scrollView?.let { AnimatorUtil.createFadeAnimator(it, 300L, false).start() }
    }

    /**
     * Each guard turns a late call into a no-op: the fragment is detached, or the host is missing,
     * finishing or destroyed.
     */
    fun onFinish() {
        if (!isAdded) return
        val host = activity ?: return
        if (host.isFinishing || host.isDestroyed) return
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state, where commit would throw. In that case the removal can be lost if the state is
        // later restored.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
