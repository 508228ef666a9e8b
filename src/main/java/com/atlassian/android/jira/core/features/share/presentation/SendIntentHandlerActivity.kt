/*
 * Receives Android share intents and forwards them, through LauncherActivity, either to the
 * Atlassian share screen or to issue creation. onCreate injects dependencies first and then acts
 * only on ACTION_SEND or ACTION_SEND_MULTIPLE; any other action starts nothing. When
 * AtlassianShareActivity accepts the intent, the intent is wrapped as that activity's destination.
 * Otherwise a CreateIssueActivity intent is rebuilt from the incoming one, keeping its type,
 * action, extras, clip data and URI grant flags.
 */
package com.atlassian.android.jira.core.features.share.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity
import com.atlassian.android.jira.core.features.issue.share.AtlassianShareActivity
import dagger.android.AndroidInjection

private const val PATH_SHARING = "sharing"
/**
 * Only these grant bits are copied from the incoming intent, so the new screen keeps access to
 * shared content URIs without taking the sender's other flags.
 */
private const val PERMISSION_FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION or
    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION

/**
 * Responsible for launching the appropriate Activity corresponding to intents.
 */
class SendIntentHandlerActivity : BaseActivity() {
    override fun getLayoutResource(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, the order AndroidInjection expects for activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val action = intent.action
        val type = intent.type
        if (action == Intent.ACTION_SEND || action == Intent.ACTION_SEND_MULTIPLE) {
            if (AtlassianShareActivity.canHandleIntent(intent)) {
                startAtlassianShareActivity(intent)
            } else {
                startLauncherActivity(getCreateIssueActivityIntent(type, action))
            }
        }
    }

    /**
     * The data URI is replaced by shortcutUri, while extras and clip data carry the shared
     * content; CLEAR_TASK with NEW_TASK starts the issue creation flow in a fresh task.
     */
    private fun getCreateIssueActivityIntent(type: String?, action: String?): Intent {
        return CreateIssueActivity.getIntent(
            applicationContext,
            PATH_SHARING,
            AnalyticStackTrace(AnalyticNamespace.SharingIntent)
        )
            .setDataAndType(shortcutUri, type)
            .setAction(action)
            .putExtras(intent.extras ?: Bundle())
            .addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    or (intent.flags and PERMISSION_FLAGS)
            )
            .putExtra(".IS_DEEP_LINK", false)
            .also { it.clipData = intent.clipData }
    }

    private fun startLauncherActivity(destinationIntent: Intent) {
        startActivity(LauncherActivity.getIntentWithDestination(this, destinationIntent))
    }

    private fun startAtlassianShareActivity(destinationIntent: Intent) {
        AtlassianShareActivity.createIntentWithDestination(this, destinationIntent)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).also { startLauncherActivity(it) }
    }

    /**
     * Rebuilt on each access from the jira scheme, the app's authority and the sharing path.
     */
    private val shortcutUri: Uri
        get() = Uri.Builder().scheme("jira")
            .authority("com.atlassian.android.jira.core")
            .appendPath(PATH_SHARING).build()
}
