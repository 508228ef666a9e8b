/*
 * Puts the push registration operations behind one interface and queues each one as a task on a
 * single background thread, returning its Future. Callers can wait on that future or ignore it,
 * and a task's failure surfaces only through it and the log. getAccount is the only operation that
 * is not queued; it returns the use case's Single unchanged, so it can run alongside queued work.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.peripheral.push.registration.UnregisterReason
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.GetAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.MarkRegistrationActive
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAllAccounts
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.TokenChanged
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.execute
import com.atlassian.jira.feature.push.notification.registration.domain.UnregisterAssociatedAccounts
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import org.joda.time.DateTime
import rx.Single
import java.util.concurrent.Executors
import java.util.concurrent.Future
import javax.inject.Inject

private const val LOG_TAG = "DefaultPushRegistrations"

/**
 * Runs the push registration use cases off the caller's thread, one at a time in the order they
 * were asked for, so that a registration never races the cleanup of the same rows.
 */
internal class DefaultPushRegistrations @Inject constructor(
    private val registerAccount: RegisterAccount,
    private val unregisterAssociatedAccounts: UnregisterAssociatedAccounts,
    private val registerAllAccounts: RegisterAllAccounts,
    private val tokenChanged: TokenChanged,
    private val cleanupRegistrations: CleanupRegistrations,
    private val markRegistrationActive: MarkRegistrationActive,
    private val getAccount: GetAccount,
) : PushRegistrations {

    /**
     * The one worker thread is created with this instance and shared by every queued call.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun cleanup(): Future<*> = submit("cleanup") { cleanupRegistrations.execute() }

    override fun register(account: Account): Future<*> = submit("register") { registerAccount.execute(account) }

    override fun unregister(account: Account, reason: UnregisterReason): Future<*> = submit("unregister") {
        unregisterAssociatedAccounts.execute(account, reason)
    }

    override fun registerAccounts(): Future<*> = submit("register accounts") { registerAllAccounts.execute() }

    override fun tokenChanged(): Future<*> = submit("token changed") { tokenChanged.execute() }

    override fun markRegistrationActive(registrationId: String, time: DateTime): Future<*> = submit("mark active") {
        markRegistrationActive.execute(MarkRegistrationActive.Parameters(registrationId, time))
    }

    /**
     * This is not queued, so it runs on whatever thread or scheduler subscribes and is not ordered
     * against cleanup.
     */
    override fun getAccount(registrationId: String): Single<Account> = getAccount.execute(registrationId)

    /**
     * A failure is logged and kept in the returned future.
     */
    private fun submit(name: String, work: () -> Unit): Future<*> = executor.submit {
        // Only Exception is caught here; other Throwables reach the future without being logged.
        try {
            work()
        } catch (e: Exception) {
            Sawyer.safe.e(LOG_TAG, e, "push registration step failed: %s", name)
            // Rethrowing after logging makes get() on the returned future throw an
            // ExecutionException with this cause; swallowing it would make the step look
            // successful.
            throw e
        }
    }
}
