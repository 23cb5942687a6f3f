/*
 * A bottom sheet built in code that shows a GenericBottomSheetData: title and subtitle, a snippet
 * list, two stacked bottom buttons, a left and right button row, and two bottom texts. The data
 * arrives in the arguments under INIT_MODEL. onViewCreated hands it to BaseGenericBottomSheetVM
 * and observes the view model's LiveData through objects given this sheet. It then asks the view
 * model to load the content under the commons kit tag. Clicks queue their actions in
 * pendingActions along with a context. onDismiss posts a runnable built with this sheet, and
 * runPendingAction replays the queue against the saved context.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.text.y
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.bottomsheet.form.SnippetClickListener
import com.application.zomato.district.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSnippetVR

open class BaseGenericBottomSheet : CommonsKitBottomSheetProviderFragment() {

    companion object {
        /** A sheet event: with dismiss set the sheet closes, as a user action or not. */
        @JvmStatic
        fun handleEvent(sheet: BaseGenericBottomSheet, userAction: Boolean, dismiss: Boolean, source: Int) {
            if (dismiss) sheet.closeSheet(userAction)
        }

        /**
         * Argument key for the sheet data, read back in onViewCreated.
         */
        const val INIT_MODEL = "init_model"
        const val TOP_MARGIN_SHEET_TYPE = "top_margin"

        @JvmStatic
        fun create(data: GenericBottomSheetData, serviceType: String?): BaseGenericBottomSheet =
            BaseGenericBottomSheet().apply {
                arguments = Bundle().also {
                    it.putSerializable(INIT_MODEL, data)
                    putCommonsKitTag(it, serviceType)
                }
            }
    }

    var sheetData: GenericBottomSheetData? = null
    /**
     * Scoped to this fragment by viewModels(), so it outlives recreation of the view.
     */
    val viewModel: BaseGenericBottomSheetVM by viewModels()
    /**
     * lateinit views created in onCreateView and used by the observers, so none may be touched
     * before the view exists.
     */
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var bottomButton1: ZButton
    lateinit var bottomButton2: ZButton
    lateinit var leftBottomButton: ZButton
    lateinit var rightBottomButton: ZButton
    lateinit var horizontalButtonsLinearLayout: LinearLayout
    lateinit var bottomNitroZSeparator: View
    lateinit var bottomText: ZTextView
    lateinit var bottomText1: ZTextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var bottomButtonsContainer: LinearLayout
    var bottomButton1Data: ButtonData? = null
    var adapter: UniversalAdapter? = null

    val bottomSheetData: GenericBottomSheetData?
        get() = viewModel.getBottomSheetData

    /**
     * Actions queued while the sheet is open. Each call to runPendingAction takes them and clears
     * the queue.
     */
    private val pendingActions = ArrayList<ActionItemData>()
    /**
     * Context for running queued actions: the activity when a button closes the sheet, otherwise
     * the context of the first tapped view.
     */
    private var actionContext: Context? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        titleView = TextView(context)
        subtitleView = TextView(context)
        bottomButton1 = ZButton(context)
        bottomButton2 = ZButton(context)
        leftBottomButton = ZButton(context)
        rightBottomButton = ZButton(context)
        bottomText = ZTextView(context).apply { visibility = View.GONE }
        bottomText1 = ZTextView(context).apply { visibility = View.GONE }
        // Renders snippets with GenericSnippetVR. The list starts hidden.
        adapter = UniversalAdapter(listOf(GenericSnippetVR(null)))
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BaseGenericBottomSheet.adapter
            visibility = View.GONE
        }
        bottomNitroZSeparator = View(context).apply { visibility = View.GONE }
        // The left and right buttons share the row equally, each with width 0 and weight 1.
        horizontalButtonsLinearLayout = LinearLayout(context).apply {
            visibility = View.GONE
            addView(leftBottomButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(rightBottomButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val crossIcon = ImageView(context).apply {
            id = R.id.cross_icon
            contentDescription = context.getString(R.string.ed_close)
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener(SnippetClickListener(this@BaseGenericBottomSheet, 4))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(crossIcon, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
            addView(titleView)
            addView(subtitleView)
            addView(recyclerView)
            // Holds the two stacked buttons. updateBottomButtons hides it when neither button is
            // visible.
            bottomButtonsContainer = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(bottomButton1)
                addView(bottomButton2)
            }
            addView(bottomButtonsContainer)
            addView(bottomNitroZSeparator, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            addView(horizontalButtonsLinearLayout)
            addView(bottomText)
            addView(bottomText1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed argument gives null.
        val data = arguments?.getSerializable(INIT_MODEL) as? GenericBottomSheetData
        sheetData = data
        // Set before loadBottomSheetContent runs below.
        viewModel.getBottomSheetData = data
        viewModel.itemsLD.observe(viewLifecycleOwner, ItemsObserver(this))
        viewModel.loadFailedLD.observe(viewLifecycleOwner, ResultObserver(this, 0))
        viewModel.headerLD.observe(viewLifecycleOwner) {
            bindText(titleView, it?.title)
            bindText(subtitleView, it?.subtitle)
        }
        viewModel.bottomButtonLD.observe(viewLifecycleOwner, SheetEventObserver(this, 0))
        viewModel.bottomButton2LD.observe(viewLifecycleOwner, BottomSheetDispatchObserver(this, 0))
        viewModel.horizontalBottomButtonsLD.observe(viewLifecycleOwner, ButtonsObserver(this, 0))
        viewModel.bottomTextLD.observe(viewLifecycleOwner, UiUpdateObserver(this, 0))
        viewModel.bottomText1LD.observe(viewLifecycleOwner, ViewStateObserver(this, 0))
        // Started on every view creation, after all observers are attached, so none of them misses
        // the result.
        viewModel.loadBottomSheetContent(arguments?.getString(COMMONS_KIT_TAG) ?: "Edition")
    }

    private fun bindText(view: TextView, data: TextData?) {
        view.text = data?.text
        // Hidden when the text is null or empty.
        view.visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun bindButton(buttonData: ButtonData?, button: ZButton) {
        button.setButtonData(buttonData)
        val clickAction = buttonData?.clickAction
        // A listener is set only when the button has a click action. Otherwise
        // setOnClickListener(null) removes any earlier listener.
        button.setOnClickListener(clickAction?.let { ButtonClickListener(this, buttonData, it, button) })
    }

    fun getRecyclerView(): RecyclerView = recyclerView

    /**
     * Expands the sheet fully when run. It does nothing if the dialog is not a BottomSheetDialog.
     */
    fun createLayoutListener(): Runnable = Runnable {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Scrolls the list back to its first item when run.
     */
    fun createScrollListener(): Runnable = Runnable { recyclerView.scrollToPosition(0) }

    /**
     * Hook for subclasses when the items change. It does nothing here.
     */
    open fun onItemsUpdated(items: List<*>) = Unit

    /**
     * Shows the container while at least one of the two buttons is visible, so both buttons'
     * visibility must be set before this runs.
     */
    fun updateBottomButtons() {
        val anyShown = bottomButton1.visibility == View.VISIBLE || bottomButton2.visibility == View.VISIBLE
        bottomButtonsContainer.visibility = if (anyShown) View.VISIBLE else View.GONE
    }

    /**
     * Follows the view model's bottomButton2Exists flag, then updates the container.
     */
    fun updateBottomButton2() {
        bottomButton2.visibility = if (viewModel.bottomButton2Exists) View.VISIBLE else View.GONE
        updateBottomButtons()
    }

    fun getSheetViewModel(): BaseGenericBottomSheetVM? = viewModel

    /**
     * Allowing state loss lets the sheet close even after onSaveInstanceState.
     */
    fun closeSheet(userAction: Boolean) = dismissAllowingStateLoss()

    /**
     * Keeps the activity instead of the sheet's own context, so queued actions can run after the
     * sheet is gone. A null activity leaves runPendingAction without a context.
     */
    fun onButtonClicked(buttonData: ButtonData) {
        actionContext = activity
        dismissAllowingStateLoss()
    }

    /**
     * Only queues the action. The first tapped view's context is kept unless a button click set
     * the activity first, and nothing runs until runPendingAction.
     */
    fun handleClickAction(clickAction: ActionItemData, view: View) {
        if (actionContext == null) actionContext = view.context
        pendingActions.add(clickAction)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posting defers the queued work until the dismissal has finished.
        Handler(Looper.getMainLooper()).post(SheetRunnable(this))
    }

    /**
     * Copies and then clears the queue, so each action is taken once and actions queued meanwhile
     * wait for the next call. With no context, the queue is left intact.
     */
    fun runPendingAction() {
        val context = actionContext ?: return
        val actions = ArrayList(pendingActions)
        pendingActions.clear()
        actions.forEach { y.a?.handleClickAction(context, it) }
    }
}
