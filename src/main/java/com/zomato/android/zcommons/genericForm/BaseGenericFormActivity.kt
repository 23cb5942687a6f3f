package com.zomato.android.zcommons.genericForm

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData

class BaseGenericFormActivity : AppCompatActivity() {

    companion object {
        const val KEY_ACTION_DATA = "action_data"
    }

    var actionData: OpenKycFlowActionData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionData = intent.getSerializableExtra(KEY_ACTION_DATA) as? OpenKycFlowActionData
        setContentView(FrameLayout(this))
    }
}
