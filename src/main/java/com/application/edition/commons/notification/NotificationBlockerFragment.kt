/*
 * Shows the notification blocker as a dismissible dialog sheet and reports the user's choice
 * through a NotificationBlockerCallback once the sheet closes. The callback is passed in on the
 * instance and mirrored into the view model, so it outlives recreation. The view model also holds
 * the smsEnabled and whatsappEnabled flags, which the nested actions set just before calling
 * dismiss. onDismiss then reads smsEnabled to pick between onCancel and onConfirm.
 */
package com.application.edition.commons.notification

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.application.edition.commons.communicator.CommunicatorProvider
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.commons.databinding.FragmentNotificationBlockerBinding
import com.application.zomato.district.R
import com.application.zomato.eduikit.base.atoms.EdSwitchData
import com.application.zomato.gooutandroid.GoOutAppConfigStore
import com.quavaren.snippetregistrykt.protos.ShowNotificationBlocker
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ActivityResolver

class NotificationBlockerFragment : Hilt_NotificationBlockerFragment() {

    /**
     * Scoped to this fragment, so its state, including the callback, lasts through configuration
     * changes.
     */
    val viewModel: NotificationBlockerViewModel by viewModels()

    /**
     * Null until onCreateView inflates it, so every access goes through a safe call.
     */
    var binding: FragmentNotificationBlockerBinding? = null

    var listener: NotificationBlockerCallback? = null

    /**
     * Read once from the arguments set by NotificationBlockerHelper; the safe cast gives null when
     * the key is absent or holds another type.
     */
    private val blockerData: ShowNotificationBlocker? by lazy {
        arguments?.getSerializable(BLOCKER_DATA_KEY) as? ShowNotificationBlocker
    }

    companion object {
        const val BLOCKER_DATA_KEY = "blocker_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model keeps the callback, so a sheet recreated with its screen still has it.
        if (listener != null) viewModel.listener = listener else listener = viewModel.listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentNotificationBlockerBinding.inflate(wrapInflater(inflater))
        // The sheet never grows beyond 65% of the screen height
        binding?.root?.maxHeight = (ActivityResolver.getScreenHeight() * 0.65f).toInt()
        binding?.root?.let {
            ActivityResolver.applyRoundedCorners(
                AtomicInitHolder.getDimensionPixelSize(R.dimen.dimen_16), 0, it
            )
        }
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A sheet torn down with its screen for a configuration change was not dismissed.
        if (activity?.isChangingConfigurations == true) return super.onDismiss(dialog)
        // smsEnabled is read only after fetchData, so whatever fetchData does runs before the
        // outcome is chosen.
        viewModel.fetchData()
        if (viewModel.smsEnabled) {
            listener?.onCancel()
        } else {
            listener?.onConfirm()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(
            requireView(), NotificationBlockerInsetsAdapter(this)
        )

        // Title configured per blocker source in the app config
        var title: String? = null
        try {
            // The config store is read only when a communicator is present; otherwise the layout's
            // own title stays.
            val blockerDataMap = if (CommunicatorProvider.communicator != null) {
                GoOutAppConfigStore.notificationBlockerData
            } else {
                null
            }
            // The title is looked up by the blocker's source, so a missing blocker, source or
            // entry leaves it null.
            title = blockerDataMap?.get(blockerData?.source)?.notification_blocker_sheet_title
        } catch (th: Throwable) {
            // Any failure while reading the config is logged and the default title is kept.
            CrashLogger.recordException(th)
        }

        if (!title.isNullOrEmpty()) {
            binding?.title?.text = title
        }

        binding?.apply {

            button2.apply {
                val types = ButtonData().apply {
                    text = "Not right now"
                    size = "medium"
                    type = "underlined"
                    val underlineButtonData = UnderlineButtonData()
                    underlineButtonData.type = "dashed"
                    underlineButtonData.strokeSize = R.dimen.dimen_2
                    this.underlineData = underlineButtonData
                }
                setButtonData(types)
            }
            switchView.apply {
                // The switch starts in the on position.
                setData(data = EdSwitchData(on = true))
            }

            switchView.setListener(
                NotificationBlockerSwitchListener(this@NotificationBlockerFragment)
            )

            button2.setOnClickListener(
                NotificationBlockerClickListener(this@NotificationBlockerFragment, 0)
            )

            button.setOnClickListener(
                NotificationBlockerSetupClickListener(this@NotificationBlockerFragment)
            )
        }
    }

    /**
     * Run to accept SMS: once smsEnabled is true, the resulting onDismiss reports onCancel.
     */
    class EnableSmsAction(
        private val fragment: NotificationBlockerFragment
    ) : () -> Unit {
        override fun invoke() {
            fragment.apply {
                viewModel.smsEnabled = true
                dismiss()
            }
        }
    }

    /**
     * Run to turn both channels off, leaving smsEnabled false before dismiss, so onDismiss takes
     * the onConfirm branch unless fetchData changes the flag.
     */
    class DisableAllAction(
        private val fragment: NotificationBlockerFragment
    ) : () -> Unit {
        override fun invoke() {
            fragment.apply {
                viewModel.whatsappEnabled = false
                viewModel.smsEnabled = false
                dismiss()
            }
        }
    }
}
