package com.atlassian.android.jira.core.common.internal.data.pii

import android.app.Application
import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.presentation.utils.datetime.DefaultDateTimeProvider
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The clear of every account's personal data once the last clear is older than its expiry. The application here is a
 * plain one, which holds no account's graph, so the clear of an account fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllAccountsPersonallyIdentifiableInformationCleanerTest {

    @Test
    fun aClearThatFailsForAnAccountIsReportedAndTriedAgain() {
        val app = RuntimeEnvironment.getApplication()
        // AppPrefs works over the app's own shared preferences file, so the value written here is
        // the one the cleaner reads.
        val prefs = AppPrefs(app.getSharedPreferences(AppPrefs.JIRA_PREFS, Context.MODE_PRIVATE))
        // 0 millis is the epoch, so the last clear is older than any expiry and the clear is due.
        prefs.lastPersonallyIdentifiableInformationClearedMillis().set(0L)
        // Filled by the tracker's trackOperationalEvent, the only tracking call that does not
        // throw.
        val tracked = mutableListOf<AnalyticAction>()
        val cleaner = DefaultAllAccountsPersonallyIdentifiableInformationCleaner(
            app, defaultFlags, accounts(account("ann")), tracker(tracked), prefs, DefaultDateTimeProvider()
        )

        // runBlocking waits for the suspending clear to finish before the assertions.
        runBlocking { cleaner.clearIfNeeded(clearIfSoftExpired = true) }

        // The time stays at 0 because the clear failed, so the next clearIfNeeded still finds the
        // clear due and tries again.
        assertEquals(0L, prefs.lastPersonallyIdentifiableInformationClearedMillis().get())
        // single() throws unless exactly one action was tracked, so this also checks that the
        // failure was reported once.
        assertTrue(tracked.single().error is AnalyticErrorType.Error)
    }

    private val defaultFlags = object : FeatureFlagClient {
        override fun <T : Any> getCurrentFlag(key: FeatureFlagKey<T>, defaultValue: T, sendExposureEvent: Boolean): FeatureFlag<T> = TODO()
        // Returns defaultValue for every key, so the cleaner runs with each flag at its default
        // and no exposure is recorded.
        override fun <T : Any> getCurrentFlagValue(key: FeatureFlagKey<T>, defaultValue: T, sendExposureEvent: Boolean): T = defaultValue
        override suspend fun performBackgroundFetch(): com.atlassian.mobilekit.model.Result<Unit> = TODO()
        override val identifier: String = ""
        override fun <T : Any> observeFlag(key: FeatureFlagKey<T>, defaultValue: T): Flow<T> = TODO()
    }

    private fun accounts(vararg signedIn: Account) = object : AccountRepository {
        override suspend fun getFirstJsmAccountOrNull(): Account? = TODO()
        override suspend fun getCurrentAccount(): Account = TODO()
        // The only repository call answered; it returns the accounts given to accounts, here the
        // single "ann" account.
        override suspend fun getAccounts(): List<Account> = signedIn.toList()
        override fun setAccount(account: Account) { TODO() }
        override fun registerAccount(authAccount: AuthAccount, authWorkspace: AuthWorkspace): Account = TODO()
        override fun logout() { TODO() }
        override suspend fun logoutAndClear(account: Account, logoutReason: String) { TODO() }
        override suspend fun refreshAccounts(force: Boolean) { TODO() }
    }

    private fun tracker(tracked: MutableList<AnalyticAction>) = object : JiraV3EventTracker {
        override fun trackScreen(screen: AnalyticsScreenTypes) { TODO() }
        override fun trackScreenWithAttributes(screen: AnalyticsScreenTypes, attributes: Map<String, Serializable>) { TODO() }
        override fun trackEvent(screen: AnalyticsScreenTypes, action: AnalyticAction, analyticObject: AnalyticObject?,
            container: AnalyticContainer?, attributes: Map<String, Serializable>, updatedItems: List<UpdatedItem>,
            subjectId: String?, tags: List<String>) { TODO() }
        // Records each action so the test can check the reported error; screen and UI events throw
        // instead.
        override fun trackOperationalEvent(screen: AnalyticsScreenTypes, action: AnalyticAction, analyticObject: AnalyticObject?,
            container: AnalyticContainer?, attributes: Map<String, Serializable>, updatedItems: List<UpdatedItem>,
            subjectId: String?, tags: List<String>) { tracked += action }
        override fun trackUIEvent(screen: AnalyticsScreenTypes, action: AnalyticAction, analyticObject: AnalyticObject?,
            container: AnalyticContainer?, attributes: Map<String, Serializable>, updatedItems: List<UpdatedItem>,
            subjectId: String?, tags: List<String>) { TODO() }
    }

    /**
     * The account id is reused for the user's fields, including the email address; localAuthId,
     * cloudId, orgId and the URLs are fixed, since the failure does not depend on them.
     */
    private fun account(accountId: String) = Account(
        localAuthId = "1",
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
