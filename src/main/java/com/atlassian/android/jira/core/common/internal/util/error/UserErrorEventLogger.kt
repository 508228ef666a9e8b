package com.atlassian.android.jira.core.common.internal.util.error

import com.atlassian.android.common.account.model.Account
import javax.inject.Inject

private const val TAG_CLOUD_ID = "cloudId"
private const val TAG_ACCOUNT_ID = "accountId"

/**
 * The error logger of a signed-in account: its errors go to the application's logger tagged with
 * the account's site and user, unless the caller gives those tags itself.
 */
class UserErrorEventLogger @Inject constructor(private val account: Account) : ErrorEventLogger {

    private val accountTags: Map<String, String>
        get() = mapOf(TAG_CLOUD_ID to account.cloudId, TAG_ACCOUNT_ID to account.accountId)

    override fun logError(error: Throwable, message: String?, tags: Map<String, String>, extras: Map<String, Any>) {
        ErrorEventLogger.logError(error, message, accountTags + tags, extras)
    }

    override fun logError(message: String, tags: Map<String, String>, extras: Map<String, Any>) {
        ErrorEventLogger.logError(message, accountTags + tags, extras)
    }

    override fun recordBreadcrumb(message: String, data: Map<String, String>) {
        ErrorEventLogger.recordBreadcrumb(message, data)
    }

    override fun addTags(tags: Map<String, String>) {
        ErrorEventLogger.addTags(tags)
    }

    override fun addExtras(extras: Map<String, Any>) {
        ErrorEventLogger.addExtras(extras)
    }
}
