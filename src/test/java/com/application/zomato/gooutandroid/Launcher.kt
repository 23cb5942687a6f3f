/*
 * Drives the app by hand from a test run: it starts a StandInServer, points RetrofitHelper at it
 * through a system property, opens one activity and then replays typed texts and taps read from
 * system properties. Activities started along the way are followed, kept on a back stack in
 * opened, and popped with their results when they finish. Afterwards it prints the current
 * activity, its visible fragments, the view tree, shown dialogs, the last asked permission and the
 * clipboard, and writes a PNG of the window. The helpers search views depth first and scroll lists
 * to reach rows not yet laid out.
 */
package com.application.zomato.gooutandroid

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import com.application.standin.StandInServer
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app: mvn -pl app test -Dtest=Launcher [-Dlink='edition://...' | -Dactivity=class.Name] [-Dtext='id=text,...']
 * [-Dtap='id or text or id=typed text,...'] [-Dscreenshot=file.png]. With no link it opens the app's launcher activity (the
 * home screen); -Dactivity starts the activity of that class name, which the manifest must register. Texts are typed into the
 * views with those ids, then each tap clicks the first shown view with that id or text (or its clickable parent).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun launch() {
        // The property is set before any activity starts, and launch never clears it.
        val server = StandInServer().start()
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        val app = RuntimeEnvironment.getApplication() as DistrictApp
        // Blank properties count as unset.
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
        val activityName = System.getProperty("activity")?.takeIf { it.isNotBlank() }
        // An explicit activity name wins over a link, and a link over the launcher intent.
        val intent = if (activityName != null) {
            Intent().setClassName(app, activityName)
        } else if (link != null) {
            // setPackage keeps the link from resolving to an activity of another app.
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        } else {
            // checkNotNull throws IllegalStateException with this message when the manifest has no
            // launcher entry.
            checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no launcher activity in the manifest" }
        }
        var activity = start(app, intent)
        // Activities covered by newer ones, oldest first.
        val opened = ArrayList<Activity>()
        // nextStartedActivity hands out the newest intent first and null when none remain, so the
        // drained list is reversed to replay starts in the order they happened; activities started
        // while these start wait for the next call.
        fun follow() = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().forEach {
            val shared = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            // An intent no activity of this app resolves is only printed, with a chooser's wrapped
            // intent; otherwise the current activity is pushed and the new one becomes current, so
            // after two starts the second is on top.
            if (app.packageManager.resolveActivity(it, 0) == null) println("Started for another app: ${it.toUri(0)} ${shared?.toUri(0).orEmpty()}") else {
                opened += activity
                activity = start(app, it)
            }
        }
        follow()
        // Each entry is split at its first '=', so "note=a=b" types "a=b" into the view with id
        // note; entries without '=' are skipped, texts cannot hold commas, only the activity
        // window is searched, and a missing or non-text view is skipped silently.
        System.getProperty("text")?.split(',')?.filter { it.contains('=') }?.forEach { entry ->
            (find(activity.window.decorView, entry.substringBefore('=')) as? TextView)?.text = entry.substringAfter('=')
            settle()
        }
        System.getProperty("tap")?.split(',')?.filter { it.isNotBlank() }?.forEach { target ->
            val toasts = ShadowToast.shownToastCount()
            // Installed anew for each tap on the current activity's content view, replacing any
            // earlier listener.
            reportAnimations(activity)
            if (target.contains('=')) {
                // Typing between taps: into the shown view (a sheet's too) with that id; {sms} is the code the last SMS carried.
                (roots(activity).firstNotNullOfOrNull { find(it, target.substringBefore('=')) } as? TextView)?.text =
                    target.substringAfter('=').replace("{sms}", server.routes.sentOtps.values.lastOrNull().orEmpty())
            } else if (target == "Allow") {
                // The user allows the permission that the screen asked for.
                val asked = checkNotNull(shadowOf(activity).lastRequestedPermission) { "no permission was asked" }
                // Grants every asked permission, then delivers the result; IntArray's zeros equal
                // PackageManager.PERMISSION_GRANTED.
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            } else {
                // error ends the whole run with IllegalStateException when no shown view matches,
                // even after scrolling.
                var view = findScrolling(activity, target) ?: error("nothing shown is $target")
                // Climbs to the nearest clickable ancestor; if none is clickable the loop stops at
                // the decor view, whose parent is not a View.
                while (!view.isClickable && view.parent is View) view = view.parent as View
                view.performClick()
            }
            // Settling before follow gives the click's work time to start any activity.
            settle()
            follow()
            // A screen that closed hands its result to the one that opened it, which shows again.
            while (activity.isFinishing && opened.isNotEmpty()) {
                val closed = activity
                activity = opened.removeAt(opened.lastIndex)
                println("Closed: ${closed.javaClass.name}, result ${shadowOf(closed).resultCode}")
                // runCatching keeps a failure while delivering the result from ending the run.
                runCatching { shadowOf(activity).receiveResult(closed.intent, shadowOf(closed).resultCode, shadowOf(closed).resultIntent) }
                settle()
                follow()
            }
            // Only the newest toast's text is printed, even if the tap showed several.
            if (ShadowToast.shownToastCount() > toasts) println("Toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        println("Activity: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        (activity as? FragmentActivity)?.let { printFragments(it.supportFragmentManager, "  ") }
        println("Views:")
        val root = activity.window.decorView
        printView(root, "  ")
        // roots ends with the activity's decor view, so dropping the last leaves the shown
        // dialogs, newest first.
        roots(activity).dropLast(1).forEach { println("Dialog:"); printView(it, "  ") }
        shadowOf(activity).lastRequestedPermission?.let { println("Asks for: ${it.requestedPermissions.joinToString()}") }
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.let { println("Clipboard: ${it.getItemAt(0).text}") }
        // Defaults to target/launcher.png under the working directory.
        val file = File(System.getProperty("screenshot") ?: "target/launcher.png")
        // A window never measured has zero size and gets no screenshot.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
        // Reached only when no step above threw.
        server.stop()
    }

    /**
     * Resolves the intent against this app's manifest and builds that class with the same intent,
     * so the activity sees its data and extras; an unresolved intent throws IllegalStateException.
     */
    private fun start(app: DistrictApp, intent: Intent): Activity {
        val name = checkNotNull(app.packageManager.resolveActivity(intent, 0)) { "no activity for $intent" }.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        settle()
        return activity
    }

    /** Robolectric runs an animation's frames at once: each full-page animation is reported when it has played and closed. */
    private fun reportAnimations(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content)?.setOnHierarchyChangeListener(
        object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) = Unit

            override fun onChildViewRemoved(parent: View, child: View) {
                // Views that are not Lottie views, or have no loaded composition, are ignored.
                val composition = (child as? LottieAnimationView)?.composition ?: return
                // duration is truncated to whole milliseconds.
                println("Animation: ${composition.bounds.width()}x${composition.bounds.height()}, ${composition.duration.toLong()} ms, played to frame ${child.frame} and closed")
            }
        }
    )

    /**
     * Thirty rounds of idling the main looper with a 100 ms sleep between, about three seconds per
     * call, let work on other threads finish and post back.
     */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    /** The shown dialogs' windows, newest first, then the activity's. */
    private fun roots(activity: Activity): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } + activity.window.decorView

    /** Finds the target as shown, else scrolls each shown list through its items until it shows. */
    private fun findScrolling(activity: Activity, target: String): View? {
        // A view already shown in any window, newest dialog first, is returned without scrolling.
        roots(activity).firstNotNullOfOrNull { find(it, target) }?.let { return it }
        // Each visible list is scrolled from position 0 to its last item; a match leaves the list
        // scrolled there, and a list without an adapter is skipped.
        for (list in roots(activity).flatMap { lists(it) }) for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            // Idling 50 ms lets the rows at the new position be laid out and bound before the
            // search.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find(list, target)?.let { return it }
        }
        return null
    }

    /**
     * Collects visible RecyclerViews depth first; a RecyclerView's own children are not searched,
     * so a list nested in a list is not found.
     */
    private fun lists(view: View): List<RecyclerView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search, parent before children, returning the first visible view whose id entry
     * name or exact text equals target; a hidden view hides its whole subtree.
     */
    private fun find(view: View, target: String): View? {
        if (view.visibility != View.VISIBLE) return null
        // getResourceEntryName throws for ids with no resource entry; such views can still match
        // by text.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (id == target || (view as? TextView)?.text?.toString() == target) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), target)?.let { return it }
        return null
    }

    /**
     * Prints visible fragments with their tags, recursing into each child manager with two more
     * spaces of indent.
     */
    private fun printFragments(manager: FragmentManager, indent: String) {
        manager.fragments.filter { it.isVisible }.forEach {
            println("${indent}Fragment: ${it.javaClass.name} ${it.tag ?: ""}")
            printFragments(it.childFragmentManager, "$indent  ")
        }
    }

    /**
     * Prints each visible view as its class name, then " #" and its id entry name, then its quoted
     * text if not empty, indenting children by two spaces.
     */
    private fun printView(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), "$indent  ")
    }
}
