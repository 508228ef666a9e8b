/*
 * Shows no UI of its own: onCreate relaunches the link straight away and then closes this
 * activity.
 */
package com.atlassian.android.jira.core.features.deeplink.signup.presentation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Trampoline activity that forwards the incoming link, together with its extras,
 * to [AccountControlDeepLinkHandlerActivity] in a fresh task.
 */
internal class AccountControlDeepLinkDispatchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        passThrough()
    }

    private fun passThrough() {
        val intent = Intent(
            this.intent.action,
            this.intent.data,
            this,
            AccountControlDeepLinkHandlerActivity::class.java
        )

        this.intent.extras?.let { intent.putExtras(it) }
        // Assigning flags replaces any carried over from the incoming intent; CLEAR_TASK only
        // takes effect alongside NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(intent)
        // Finishing right away keeps this activity out of the back stack.
        finish()
    }
}
