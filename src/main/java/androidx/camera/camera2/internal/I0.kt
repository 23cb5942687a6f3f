/*
 * Runnable that picks one action by kind and runs it on target, casting target to the type that
 * branch needs. The actions are a session step, hiding an Aerobar, recording app-start metrics
 * once, a pending card update, an animation call, or one auto-scroll step.
 */
package androidx.camera.camera2.internal

import com.application.edition.commons.aerobar.Aerobar
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.j_2
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.adapter.LoopingAdapter
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.utils.autoscroll.TouchExclusiveRvScrollAnimator

class I0(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0-> K0.w(target as K0)
            1-> (target as Aerobar).also {
                // Puts the bar one full height down and fully transparent before hide is called.
                it.translationY = it.height.toFloat()
                it.alpha = 0f
                it.hide(true)
            }
            2-> (target as AppStartTrace).also {
                // The null check on v makes this branch work only once: the first run stores the
                // Timer, and later runs skip everything.
                if (it.v == null) {
                    it.v = Timer()
                    val onDrawBuilder = j_2.Z()
                    onDrawBuilder.C("_experiment_onDrawFoQ")
                    // Each metric takes its start from it.c().a and its duration from it.c().b,
                    // measured here up to the new Timer.
                    onDrawBuilder.A(it.c().a)
                    onDrawBuilder.B(it.c().b(it.v))
                    val onDrawFoQ: j_2 = onDrawBuilder.t()

                    val logBuilder = it.d
                    logBuilder.x(onDrawFoQ)

                    // The class-load metric is added only when g has been set.
                    if (it.g != null) {
                        val classLoadBuilder = j_2.Z()
                        classLoadBuilder.C("_experiment_procStart_to_classLoad")
                        classLoadBuilder.A(it.c().a)
                        classLoadBuilder.B(it.c().b(it.a()))
                        logBuilder.x(classLoadBuilder.t())
                    }
                    val systemDeterminedForeground = if (it.H) "true" else "false"
                    logBuilder.v()
                    j_2.K(logBuilder.b).put("systemDeterminedForeground", systemDeterminedForeground)
                    logBuilder.z(it.y, "onDrawCount")
                    val perfSession = it.w.a()
                    logBuilder.v()
                    j_2.L(logBuilder.b, perfSession)
                    // The log goes to e only after both metrics, the foreground attribute, the
                    // draw count and the session are attached.
                    it.e(logBuilder)
                }
            }
            3-> ZV2RestaurantCardType4.runPendingUpdate(target as ZV2RestaurantCardType4)
            4-> (target as ZLottieAnimationView).g()
            else -> (target as TouchExclusiveRvScrollAnimator).also {
                val recyclerView = it.target
                // Moves one item per run; e.g. at 499 the next run reaches 500, and with a
                // LoopingAdapter it resets to 0 through F0 instead of J0.
                it.currentPosition++
                val adapter = recyclerView.adapter
                // Restart from the first item once 500 steps are reached
                if (adapter is LoopingAdapter && it.currentPosition == 500) {
                    it.currentPosition = 0
                    recyclerView.F0(0)
                } else {
                    // Other adapters never reset, so the position keeps growing past 500.
                    recyclerView.J0(it.currentPosition)
                }
            }
        }
    }

}
