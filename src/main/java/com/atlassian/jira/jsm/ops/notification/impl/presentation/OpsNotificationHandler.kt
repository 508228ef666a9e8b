/*
 * Filters incoming intents by action prefix. For matching intents it looks up the account named in
 * the intent and hands the intent to the action helper the retriever gives for that account,
 * reporting through the Single whether it was handled.
 */
package com.atlassian.jira.jsm.ops.notification.impl.presentation

import android.content.Context
import android.content.Intent
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelper
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelperRetriever
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import rx.Single

/**
 * Runs the actions of operations notifications through the helper of the notification's account.
 * Other actions, and actions of an account that is no longer signed in, are not handled.
 */
internal class OpsNotificationHandler(
    private val context: Context,
    private val accountRepository: AccountRepository,
    private val opsNotificationActionHelperRetriever: OpsNotificationActionHelperRetriever
) : MessageHandler<Intent> {

    override val priority: Int
        get() = MessageHandler.DEFAULT_PRIORITY

    /**
     * A null action, or one without the prefix, gives false at once without touching the
     * repository.
     */
    override fun offer(message: Intent): Single<Boolean> =
        if (message.action?.startsWith(OpsNotificationActionHelper.ACTION_PREFIX) == true) {
            rxSingle { handle(message) }
        } else {
            Single.just(false)
        }

    private suspend fun handle(intent: Intent): Boolean {
        val uniqueId = intent.getStringExtra(OpsNotificationActionHelper.EXTRA_ACCOUNT_UNIQUE_ID) ?: return false
        // Matches on uniqueId, so when ids repeat, the first account in the repository's order
        // wins; no match gives false.
        val account = accountRepository.getAccounts().firstOrNull { it.uniqueId == uniqueId } ?: return false
        return opsNotificationActionHelperRetriever.execute(context, account).handleAction(intent)
    }
}
