// Stands in for the Login with Amazon sign-in screen of the Amazon Pay SDK (not served): no service is reached, so a
// started authorization waits until the user cancels, which is reported as an AuthCancelled error.
package com.amazon.identity.auth.apay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.district.R
import java.util.UUID

class AuthActivity : Activity() {

    class AuthState(@JvmField val sessionId: String) {
        @JvmField
        var cancelled = false
    }

    lateinit var authState: AuthState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authState = AuthState(intent.getStringExtra("sessionId") ?: UUID.randomUUID().toString())
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { id = R.id.loading_text })
            addView(Button(context).apply {
                id = R.id.cancelBtn
                visibility = View.GONE
                setText(android.R.string.cancel)
                setOnClickListener { ApayCancelRunnable(this@AuthActivity, 0).run() }
            })
        })
        // The cancel button shows after a delay, as the SDK's screen does.
        Handler(Looper.getMainLooper()).postDelayed(ApayActivityRunnable(this, authState.sessionId, 0), 3000)
    }

    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        ApayCancelRunnable(this, 0).run()
    }

    fun sendError(code: String, message: String, sessionId: String?) {
        setResult(RESULT_CANCELED, Intent().putExtra("errorCode", code).putExtra("errorMessage", message)
            .putExtra("sessionId", sessionId))
        finish()
    }
}
