/*
 * Handles share intents by forwarding them to issue creation through the launcher activity. For
 * ACTION_SEND and ACTION_SEND_MULTIPLE, confirmNotInternalFile first inspects every shared URI. If
 * any URI has the app's package name as a path segment, it throws SecurityException, and nothing
 * is started. Otherwise the code builds a CreateIssueActivity intent that carries the incoming
 * type, action, extras, clip data and URI-grant flags, wraps it with
 * LauncherActivity.getIntentWithDestination, and starts it. Below API level 31 the activity then
 * finishes itself.
 */
package com.atlassian.android.jira.core.features.presentation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity

import dagger.android.AndroidInjection

private const val PATH_SHARING = "sharing"

/**
 * Forwards ACTION_SEND / ACTION_SEND_MULTIPLE intents to issue creation through the launcher,
 * using the jira sharing deep link uri.
 */
class SendIntentHandlerActivity : BaseActivity() {
    override val layoutResource: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which is the order dagger-android expects for
        // activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val type = intent.type
        val action = intent.action
        // Any other action starts nothing, so the activity only reaches the finish check below.
        if (action == Intent.ACTION_SEND || action == Intent.ACTION_SEND_MULTIPLE) {
            val createIssueActivityIntent = getCreateIssueActivityIntent(type, action)
            startLauncherActivity(createIssueActivityIntent)
        }
        // The activity is finished here only when SDK_INT is below 31; at 31 and above, onCreate
        // leaves it open.
        if (Build.VERSION.SDK_INT < 31) {
            finish()
        }
    }

    private fun getCreateIssueActivityIntent(type: String?, action: String?): Intent {
        val intent = intent
        // The check runs before the destination intent is built, so a thrown SecurityException
        // leaves onCreate before startLauncherActivity is reached.
        confirmNotInternalFile(intent, packageName)
        return CreateIssueActivity.getIntent(applicationContext, PATH_SHARING)
            .setDataAndType(shortcutUri, type)
            .setAction(action)
            .putExtras(intent.extras ?: Bundle())
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(intent.flags and PERMISSION_FLAGS)
            .putExtra(".IS_DEEP_LINK", false)
            .apply {
                // Clip data is copied as well, so the URIs it holds travel with the grant flags
                // added above.
                clipData = intent.clipData
            }
    }

    private fun startLauncherActivity(destinationIntent: Intent) {
        startActivity(LauncherActivity.getIntentWithDestination(this, destinationIntent))
    }

    /**
     * This is a getter, so each access builds a new Uri.
     */
    private val shortcutUri: Uri
        get() = Uri.Builder()
            .scheme("jira")
            .authority("com.atlassian.android.jira.core.app")
            .appendPath(PATH_SHARING)
            .build()
}

/**
 * This mask holds the four URI-grant flags; every other bit of an incoming intent's flags is
 * dropped by the mask.
 */
private const val PERMISSION_FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION or
    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION

/**
 * If there are any uris, confirm they are not references to files internal to the Jira app.
 */
fun confirmNotInternalFile(intent: Intent, packageName: String) {
    // The match is on whole path segments only. A path /data/<packageName>/f splits into the
    // segments data, the package name and f, so it is rejected. A segment that merely contains the
    // package name as a substring does not match.
    fun checkUri(uri: Uri) = uri.pathSegments.run {
        if (contains(packageName)) throw SecurityException("Uri references a file internal to Jira, this is not allowed; $uri")
    }

    // Every clip item is checked; items whose uri is null are skipped.
    intent.clipData?.let { clip ->
        for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let(::checkUri)
    }
    // Clip data URIs are always checked above. With no EXTRA_STREAM nothing else is checked.
    // Actions other than the two send actions get no stream check either.
    if (!intent.hasExtra(Intent.EXTRA_STREAM)) return
    // The shape of EXTRA_STREAM depends on the action: it is a single Uri for ACTION_SEND and an
    // ArrayList of Uri for ACTION_SEND_MULTIPLE. A null value in either case checks nothing.
    intent.run {
        if (action == Intent.ACTION_SEND) {
            val streamUri = getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            streamUri?.let(::checkUri)
        } else if (action == Intent.ACTION_SEND_MULTIPLE) {
            val streamUris = getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
            streamUris?.forEach(::checkUri)
        }
    }
}
