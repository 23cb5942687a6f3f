/*
 * Builds the form screen in code and binds it to a BaseGenericFormViewModel created from the
 * intent's action data and tag. The view model's LiveData drive the widgets. Each page fills the
 * title, list, checkbox row and submit button. The loading flag toggles the progress bar, and an
 * error message shows below the list. Taps on the checkbox row and submit button go to listener
 * objects given this activity. handleClickAction sends API-call actions to the view model's submit
 * and resolves any other action. The screen stays subscribed to the form refresh event from
 * onCreate to onDestroy, and it starts a load only when the view model holds no page and no load
 * is running.
 */
package com.zomato.android.zcommons.genericForm

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.android.zcommons.utils.KycFormRefreshTarget
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldViewRenderer

/**
 * The form screen the wallet kit opens for a KYC flow: the page's fields, its checkbox and its
 * submit button, which sends them through the button's API call and closes once it succeeds.
 */
class BaseGenericFormActivity : AppCompatActivity() {

    /**
     * Intent extra keys for the serialized OpenKycFlowActionData and the commons tag. onCreate
     * reads both.
     */
    companion object {
        const val KEY_ACTION_DATA = "action_data"
        const val KEY_COMMONS_TAG = "KeyCommonsTag"
    }

    /**
     * Read from the intent in onCreate. It is null when the extra is missing or is not an
     * OpenKycFlowActionData, and the view model is then built with null.
     */
    var actionData: OpenKycFlowActionData? = null
    /**
     * The view model falls back to "GenericForm" when this is null, while handleClickAction passes
     * it to ActionResolver as it is, null included.
     */
    var currentTag: String? = null
    var adapter: UniversalAdapter? = null
    /**
     * Exposed so other code can reach the checkbox. Its listener is replaced each time a page
     * arrives.
     */
    var checkBox: CheckBox? = null
    /**
     * lateinit and set in onCreate, so getViewModel throws if it is called before onCreate.
     */
    private lateinit var viewModel: BaseGenericFormViewModel
    /**
     * The same instance is subscribed in onCreate and unsubscribed in onDestroy, so it must stay
     * in one field and not be rebuilt.
     */
    private val refreshObserver = FormEventDispatcher(this, 0)

    fun getViewModel(): BaseGenericFormViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? gives null instead of throwing when the extra is absent or of another type.
        actionData = intent.getSerializableExtra(KEY_ACTION_DATA) as? OpenKycFlowActionData
        currentTag = intent.getStringExtra(KEY_COMMONS_TAG)
        // ViewModelProvider returns the instance kept across configuration changes, so the
        // factory's arguments only take effect on the first creation.
        viewModel = ViewModelProvider(this, BaseGenericFormViewModel.Factory(actionData, currentTag ?: "GenericForm"))[BaseGenericFormViewModel::class.java]
        // A single form-field renderer, and this adapter owns the list shown by the RecyclerView
        // below.
        val formAdapter = UniversalAdapter(listOf(FormFieldViewRenderer(null)))
        adapter = formAdapter
        val title = TextView(this)
        val box = CheckBox(this)
        val boxTitle = TextView(this)
        // Hidden until a page with a checkbox arrives. A tap on the row goes to a listener built
        // with this activity.
        val checkBoxRow = LinearLayout(this).apply {
            visibility = View.GONE
            addView(box)
            addView(boxTitle)
            setOnClickListener(FormIconClickListener(this@BaseGenericFormActivity, 0))
        }
        checkBox = box
        val progress = ProgressBar(this)
        val error = TextView(this).apply { visibility = View.GONE }
        // Hidden until the page has a bottom button with button data.
        val submit = ZButton(this).apply {
            visibility = View.GONE
            setOnClickListener(FormClickListener(this@BaseGenericFormActivity, 0))
        }
        // The RecyclerView gets height 0 and weight 1, so it fills the room left by the title,
        // checkbox row, progress bar, error and button.
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = formAdapter
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(checkBoxRow)
            addView(progress)
            addView(error)
            addView(submit)
        })
        // Runs for every page, and with null after a failed load. Null empties the list and hides
        // the checkbox row and the submit button.
        viewModel.responseLiveData.observe(this) { page ->
            val form = page?.response
            title.text = form?.title?.text
            // Only snippet data that is UniversalRvData is shown. mapNotNull drops every other
            // item.
            formAdapter.setItems(form?.items.orEmpty().mapNotNull { it.snippetData as? com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData })
            val model = form?.checkbox
            // The old listener is removed first, so setting isChecked from the page below does not
            // fire it as if the user had tapped.
            box.setOnCheckedChangeListener(null)
            checkBoxRow.visibility = if (model == null) View.GONE else View.VISIBLE
            if (model != null) {
                boxTitle.text = model.title?.text
                // A null isChecked counts as unchecked.
                box.isChecked = model.isChecked == true
                box.setOnCheckedChangeListener(CheckBoxCheckedListener(this, model))
            }
            submit.text = form?.bottomButton?.buttonData?.text
            submit.visibility = if (form?.bottomButton?.buttonData == null) View.GONE else View.VISIBLE
        }
        viewModel.loadingLiveData.observe(this) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.errorLiveData.observe(this) { message ->
            error.visibility = if (message == null) View.GONE else View.VISIBLE
            // Null hides the view. An empty message is a failure without text: the view model
            // posts "" when there is no page or no message, and the generic error string shows
            // instead.
            error.text = message?.ifEmpty { getString(R.string.error_generic) }
        }
        viewModel.pageLoadActionLiveData.observe(this, ActionDispatchObserver(this, 0))
        viewModel.finishEvent.observe(this, FormDataDispatcher(this, 0))
        // Subscribed after all observers are attached. onDestroy removes the same observer
        // instance.
        EventBus.subscribe(KycFormRefreshTarget, refreshObserver)
        // After rotation the view model still holds the page, or a load still in flight, so no
        // second request goes out. A failed load leaves the page null and loading false, so a
        // recreated screen tries again.
        if (viewModel.responseLiveData.value == null && viewModel.loadingLiveData.value != true) viewModel.loadForm()
    }

    /** An API call goes up with the form's answers; any other action is resolved as the app resolves taps. */
    fun handleClickAction(clickAction: ActionItemData) {
        // Only ApiCallActionData goes to submit. The cast gives null for any other or missing
        // action data.
        val data = clickAction.actionData as? ApiCallActionData
        if (data != null) {
            viewModel.submit(data, this)
        } else {
            ActionResolver.resolveAction(currentTag, clickAction, this, null, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }

    override fun onDestroy() {
        // Pairs with the subscribe in onCreate and passes the same observer instance.
        EventBus.unsubscribe(KycFormRefreshTarget, refreshObserver)
        super.onDestroy()
    }
}
