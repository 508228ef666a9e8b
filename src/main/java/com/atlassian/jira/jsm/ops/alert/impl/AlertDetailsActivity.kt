package com.atlassian.jira.jsm.ops.alert.impl

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows [AlertDetailsFragment] with the intent's extras as its arguments, and gives its result back
 * to the activity that started this one.
 */
class AlertDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, AlertDetailsFragment::class.java, intent.extras, TAG)
                .commitNow()
        }
        val fragment = supportFragmentManager.findFragmentByTag(TAG) as AlertDetailsFragment
        setResult(RESULT_OK, Intent().putExtras(fragment.result()))
    }

    private companion object {
        const val TAG = "AlertDetailsFragment"
    }
}
