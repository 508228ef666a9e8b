package com.atlassian.android.jira.core.di.authenticated

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.app.JiraApp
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
    private val app by lazy { JiraApp.from(RuntimeEnvironment.getApplication()) }
    private val accounts by lazy { app.unauthenticatedComponent.accountRepository() }

    @Test
    fun eachAccountKeepsOneGraphUntilItLogsOut() {
        val ann = account("ann", localAuthId = "1")
        val bob = account("bob", localAuthId = "2")
        accounts.setAccount(ann)
        val annGraph = app.authenticatedComponentFor(ann)
        accounts.setAccount(bob)
        val bobGraph = app.authenticatedComponentFor(bob)

        accounts.logout()

        assertSame(annGraph, app.authenticatedComponentFor(ann))
        assertNotSame(annGraph, bobGraph)
        assertEquals(bob, bobGraph.account())
        assertFalse(bobGraph.coroutineScope().isActive)
        assertNotSame(bobGraph, app.authenticatedComponentFor(bob))
    }

    @Test
    fun signingInAgainReplacesTheAccountsGraph() {
        val ann = account("ann", localAuthId = "1")
        accounts.setAccount(ann)
        val before = app.authenticatedComponentFor(ann)

        val again = ann.copy(localAuthId = "3")
        accounts.setAccount(again)

        assertFalse(before.coroutineScope().isActive)
        assertEquals(again, app.authenticatedComponentFor(again).account())
    }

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
