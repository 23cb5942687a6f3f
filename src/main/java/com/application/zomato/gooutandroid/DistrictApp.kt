/*
 * Application class that sets up the app's shared libraries at start and sends click actions to
 * the app component's EdClickActionHandler. onCreate wires context, action, UI, chat, player-pool,
 * network and login hooks in turn. handleClickAction and handleRefreshPages each ask the component
 * for a new handler on every call, because the component builds one per request.
 */
package com.application.zomato.gooutandroid

import com.zomato.android.zcommons.aerobar.AeroBarHelper
import android.content.Context
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.b_2
import androidx.fragment.app.FragmentActivity
import com.application.edition.login.communicator.DequeFactory
import com.application.edition.login.utils.AuthTokenInterceptor
import com.application.edition.network.NetworkCallbacksImpl
import com.application.edition.network.putUUIDinPrefs
import com.application.zomato.eduikit.videoutils.exoplayerpool.ExoPlayerPool
import com.application.zomato.gooutandroid.debug.DebugDrawerHelper
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.application.edition.commons.communicator.Communicator
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.init.CommonsKitCommunicator
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.ContextActivityFinder
import dagger.hilt.android.HiltAndroidApp
import java.lang.ref.WeakReference
import javax.inject.Inject

@HiltAndroidApp
open class DistrictApp : Hilt_DistrictApp(), CommonsKitCommunicator {

    /**
     * Hands out the running application; onCreate sets one such listener on DequeFactory.
     */
    interface DistrictAppListener {
        val districtApp: DistrictApp
    }

    class FeatureFlags(val twoStepLoginEnabled: Boolean)

    @Inject
    lateinit var debugDrawerHelper: DebugDrawerHelper

    /**
     * Read from preferences on each call, false when unset.
     */
    fun featureFlags(): FeatureFlags = FeatureFlags(BasePreferencesManager.getBoolean("two_step_login_enabled", false))

    override fun handleClickAction(context: Context, actionItemData: ActionItemData?) {
        // A click needs a FragmentActivity found from the context; without one, the interface's
        // default handling runs instead. The activity is passed in a WeakReference, so the handler
        // doesn't keep it reachable.
        val activity = ContextActivityFinder.findActivity(context) as? FragmentActivity
            ?: return super.handleClickAction(context, actionItemData)
        (generatedComponent() as DistrictAppComponent).edClickActionHandler().handleClickAction(WeakReference(activity), actionItemData)
    }

    // Refreshing pages only raises bus events, so it needs no screen.
    override fun handleRefreshPages(actionItemData: ActionItemData?, callback: Runnable?) {
        (generatedComponent() as DistrictAppComponent).edClickActionHandler().handleClickAction(WeakReference(null), actionItemData)
        // The callback, if any, runs once handleClickAction has returned.
        callback?.run()
    }

    override fun onCreate() {
        // super.onCreate() comes first because Hilt injects debugDrawerHelper there.
        super.onCreate()
        AppContextHolder.init(this, this)
        // edClickActionHandler() builds a new handler on each call; this one is kept for app-wide
        // actions.
        Communicator.actionHandler = (generatedComponent() as DistrictAppComponent).edClickActionHandler()
        AtomicInitHolder.init(this, AtomicInitConfig)
        ChatSdk.init(this)
        // The lists' media items share these players; an item finding none shows its thumbnail.
        ExoPlayerPool.context = this
        ExoPlayerPool.poolLimit = 2
        b_2.a = b_2.Config(AuthTokenInterceptor.AuthConfig())
        RetrofitHelper.communicator = NetworkCallbacksImpl
        DequeFactory.app = this
        // The listener returns this same application instance.
        DequeFactory.appListener = object : DistrictAppListener {
            override val districtApp = this@DistrictApp
        }
        putUUIDinPrefs(this)
        // From here on the helper gets lifecycle callbacks for activities.
        registerActivityLifecycleCallbacks(AeroBarHelper.instance)
    }
}
