/*
 * Checks, under Robolectric with a lazily built application, how the app keeps one signed-in graph
 * per account. A graph is looked up through authenticatedComponentFor after the account repository
 * has been told of a sign-in. Logging out, or signing the same account in again, is expected to
 * cancel the old graph's coroutine scope, so a later lookup builds a new graph. A third test
 * builds the all-notifications client and the direct-only client straight from AuthenticatedModule
 * over one remote service. It checks that a fetch through the direct client leaves the other
 * client's stored list as it was.
 */
package com.atlassian.android.jira.core.di.authenticated

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Direct
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Metadata
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationState
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Notifications
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService
import java.util.Date
import kotlin.concurrent.thread
import kotlinx.coroutines.isActive
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The signed-in graph of each account, as the app builds it when the account changes and drops it when the
 * account logs out.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SignedInGraphTest {
    /**
     * Lazy, so getApplication is not called until a test first needs the app; with LazyLoad.ON the
     * application is built only at that point.
     */
    private val app by lazy { JiraApp.from(RuntimeEnvironment.getApplication()) }
    /**
     * The repository whose setAccount and logout calls are expected to create and drop the graphs
     * looked up below.
     */
    private val accounts by lazy { app.unauthenticatedComponent.accountRepository() }

    /**
     * Two accounts with different account ids are signed in one after the other. Logout is
     * expected to act only on bob, the last account set, so ann keeps the same graph instance.
     * Bob's graph has its scope cancelled, and the next lookup for bob returns a new graph.
     */
    @Test
    fun eachAccountKeepsOneGraphUntilItLogsOut() {
        val ann = account("ann", localAuthId = "1")
        val bob = account("bob", localAuthId = "2")
        // Ann's graph is taken before bob is set, so the later assertSame shows that signing in a
        // second account keeps the first account's graph.
        accounts.setAccount(ann)
        val annGraph = app.authenticatedComponentFor(ann)
        accounts.setAccount(bob)
        val bobGraph = app.authenticatedComponentFor(bob)

        // No account is passed here; the assertions below show that this logout ends only bob's
        // graph.
        accounts.logout()

        assertSame(annGraph, app.authenticatedComponentFor(ann))
        assertNotSame(annGraph, bobGraph)
        assertEquals(bob, bobGraph.account())
        // A cancelled scope reports isActive as false, which is how the test sees that the graph
        // was torn down.
        assertFalse(bobGraph.coroutineScope().isActive)
        assertNotSame(bobGraph, app.authenticatedComponentFor(bob))
    }

    /**
     * Same account id, new local auth id: the old graph's scope must end, and a lookup with the
     * new Account value returns a graph that carries that value.
     */
    @Test
    fun signingInAgainReplacesTheAccountsGraph() {
        val ann = account("ann", localAuthId = "1")
        accounts.setAccount(ann)
        val before = app.authenticatedComponentFor(ann)

        // copy keeps accountId "ann" and every other field, so only the local auth id tells the
        // two sign-ins apart.
        val again = ann.copy(localAuthId = "3")
        accounts.setAccount(again)

        assertFalse(before.coroutineScope().isActive)
        assertEquals(again, app.authenticatedComponentFor(again).account())
    }

    @Test
    fun theDirectNotificationsClientKeepsItsOwnStore() {
        val ann = account("ann", localAuthId = "1")
        // The one notification the remote service hands out, with id "n-1", and only to requests
        // that are not direct-only.
        val watched = CloudNotification("n-1", "Bo changed the status", "", "ari:cloud:jira:cloud-1:issue/1", "", Date(),
            false, false, null, Metadata(), emptyList())
        val remote = object : NotificationsRemoteService {
            // Answers each request by its Direct value: an empty list for DirectOnly, otherwise a
            // list holding the watched notification, so the two clients get different lists.
            override fun fetchNotifications(cloudId: String?, product: String?, direct: Direct, limit: Int?, after: String?,
                trackingSource: String?, includeContent: Boolean) =
                Result.Success(Notifications(notifications = if (direct == Direct.DirectOnly) emptyList() else listOf(watched)))
            override fun markGroup(groupingObjectId: String, toState: NotificationState, trackingSource: String?) = TODO()
            override fun markAfter(afterNotificationId: String, toState: NotificationState, cloudId: String?, product: String?,
                trackingSource: String?, direct: Direct, fromState: NotificationState?) = TODO()
            override fun markBulk(toState: NotificationState, ids: List<String>, trackingSource: String?) = TODO()
            override fun markSeen(cloudId: String?, product: String?, trackingSource: String?) = TODO()
        }
        val context = RuntimeEnvironment.getApplication()
        // Both clients come from the module's provider methods, built on the same remote, account
        // and context, without going through the app's graph.
        val all = AuthenticatedModule().provideCloudNotificationClient(remote, ann, context)
        val direct = AuthenticatedModule().provideDirectCloudNotificationClient(remote, ann, context)

        var kept = emptyList<String>()
        // The three calls run in order on one worker thread. join waits for that thread to finish,
        // so kept is fully written before the assertion reads it.
        thread {
            all.fetchNotifications()
            // Runs after the all-notifications fetch: if the two clients shared one store, this
            // empty direct-only answer would replace n-1.
            direct.fetchNotifications()
            kept = all.getNotifications().map { it.id }
        }.join()

        assertEquals(listOf("n-1"), kept)
    }

    /**
     * Builds an account whose cloud, site and org values are fixed; only the account id and local
     * auth id vary, and the user's email and names are built from the account id.
     */
    private fun account(accountId: String, localAuthId: String) = Account(
        localAuthId = localAuthId,
        accountId = accountId,
        cloudId = "cloud-1",
        receivedDate = DateTime.now(),
        restUri = "https://team.example.net/rest/",
        user = User("$accountId@example.net", accountId, null, accountId),
        orgId = "org-1",
        workspaceAri = "ari:cloud:jira::site/cloud-1",
        cloudDefaultUrl = "https://team.example.net",
    )
}
