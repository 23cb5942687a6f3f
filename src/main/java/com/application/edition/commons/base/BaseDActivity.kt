/*
 * Hosts one page at a time in fragment_container. A fresh start builds the fragment named in the
 * launching intent, and navigate replaces the current page. A back press goes first to the page if
 * it is a BackPressHandler. Storage permission results go to the public lambdas; notification
 * results go to callbacks stored per request and cleared once used.
 */
package com.application.edition.commons.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.application.edition.commons.utils.FragmentUtils
import com.application.edition.commons.utils.SingleActivityHandler
import com.application.zomato.eduikit.activity.BackPressHandler
import com.application.zomato.district.R

abstract class BaseDActivity : AppCompatActivity() {

    var isGrantedLambda: (() -> Unit)? = null

    var isDeniedLambda: (() -> Unit)? = null

    private var notificationGranted: (() -> Unit)? = null

    private var notificationDenied: (() -> Unit)? = null

    /**
     * Registered during construction, because the Activity Result API needs registration before
     * the activity starts.
     */
    val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onStoragePermissionGranted() else isDeniedLambda?.invoke()
    }

    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val callback = if (granted) notificationGranted else notificationDenied
        // Both callbacks are cleared before the chosen one runs. A later result then cannot repeat
        // it, and a new request made inside the callback keeps its own callbacks.
        notificationGranted = null
        notificationDenied = null
        callback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_d)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val page = supportFragmentManager.findFragmentById(R.id.fragment_container)
                if ((page as? BackPressHandler)?.onBackPressed() == true) return
                // Turning this callback off before re-dispatching hands the press to the next
                // handler or to the default behaviour instead of back here. It is turned on again
                // for the next press.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
        if (savedInstanceState == null) openIntentFragment()
    }

    fun openIntentFragment(): Boolean {
        val name = intent?.getStringExtra(SingleActivityHandler.FRAGMENT_CLASS) ?: return false
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = intent.extras
        navigate(fragment)
        return true
    }

    fun requestNotificationPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        // Below API 33, notifications need no runtime grant, so onGranted runs at once, just as it
        // does when the permission is already granted.
        if (Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            onGranted()
            return
        }
        notificationGranted = onGranted
        notificationDenied = onDenied
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun onStoragePermissionGranted() {
        isGrantedLambda?.invoke()
    }

    fun isHardBlockerShown(): Boolean =
        supportFragmentManager.fragments.any { it is DialogFragment && it.isAdded && !it.isCancelable }

    @JvmOverloads
    fun navigate(fragment: Fragment, tag: String? = fragment.javaClass.simpleName, data: Bundle? = null) {
        data?.let { fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(it) } }
        // Pending transactions run first so that findFragmentById sees the current page. The first
        // page is not put on the back stack, so back from it leaves the activity.
        supportFragmentManager.executePendingTransactions()
        FragmentUtils.replaceFragment(
            fragmentManager = supportFragmentManager,
            fragment = fragment,
            animate = false,
            addToBackStack = supportFragmentManager.findFragmentById(R.id.fragment_container) != null,
            tag = tag
        )
    }
}
