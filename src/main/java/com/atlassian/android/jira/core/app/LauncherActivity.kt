package com.atlassian.android.jira.core.app

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.app.LauncherPresenter.LauncherMvpView
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableActivity
import com.atlassian.android.jira.core.common.internal.util.clearGroupSummaryNotificationsIfNeeded
import com.atlassian.android.jira.core.common.localauth.AppEntryMvpView
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdate
import com.atlassian.android.jira.core.features.appupdate.ui.ImmediateUpdateDialog
import com.atlassian.android.jira.core.features.issue.ViewIssueActivity
import com.atlassian.android.jira.core.peripheral.push.trackPushNotificationClicked
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueDetails
import com.atlassian.jira.feature.issue.viewIssueWithCommentsExperience
import com.atlassian.jira.infrastructure.account.startActivityWithAccount
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * App launcher, handles deep links into the app and forwards to the destination intent
 * once the user is logged in.
 */
class LauncherActivity : PresentableActivity<LauncherMvpView, LauncherPresenter>(), LauncherMvpView {

    @Inject
    lateinit var presenterFactory: LauncherPresenter.Factory

    @Inject
    lateinit var analytics: JiraV3EventTracker

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    private val notificationManager by lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so presenterFactory and the other lateinit
        // fields are set before the base class can call createPresenter.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        notificationManager.clearGroupSummaryNotificationsIfNeeded()
        trackNotificationInAnalytics()
        // Only on first creation, so recreating the activity after a configuration change does not
        // start the experience a second time.
        if (savedInstanceState == null) {
            startUfoIfViewIssue()
        }
    }

    override val layoutResource: Int = -1

    override fun getMvpView(): LauncherMvpView = this

    override fun createPresenter() = presenterFactory.newInstance(createLaunchOptions())

    /**
     * Prefetch starts before the destination activity is launched, so loading the issue overlaps
     * with the screen transition.
     */
    override fun onUserLoggedIn(account: Account, destIntent: Intent) {
        // prefetch ahead of issue activity or deep link
        prefetchIfViewIssue(account)
        // The extra marks this start as an app launch for the destination activity.
        startActivityWithAccount(
            this,
            destIntent,
            account,
            bundleOf("com.atlassian.jira.infrastructure.account.EXTRA_ON_APP_LAUNCH" to true)
        )
        presenter.reRegisterForPush()
        finishFlow()
    }

    /**
     * The experience started in onCreate is aborted here because the issue screen will not be
     * reached.
     */
    override fun finishNeedGoToLogin() {
        abortUfoIfViewIssue()
        finishFlow()
    }

    override fun finishFlow() {
        super.finish()
        // Prevent the transition animation
        overridePendingTransition(0, 0)
    }

    override fun startLocalAuth(localAuth: LocalAuthModuleApi) {
        // The result comes back through onActivityResult under RQ_START_LOCAL_AUTH.
        localAuth.authenticate(Launcher.from(this), RQ_START_LOCAL_AUTH, AppEntryMvpView.localAuthPromptInfo)
    }

    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error, action)
    }

    override fun installRequiredUpdate(update: AppUpdate.Immediate) {
        ErrorEventLogger.recordBreadcrumb("start app update flow")
        // Let the screen draw so the update dialog can be shown
        resumePreDrawFromSuspend()
        // The update flow starts only after the user confirms the dialog.
        ImmediateUpdateDialog(this, update.reason) {
            appUpdateManager.startUpdateFlowForResult(
                update.info,
                this,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                RQ_INSTALL_REQUIRED_UPDATE // request code
            )
            ErrorEventLogger.recordBreadcrumb("app update flow started by AppUpdateManager")
        }.show()
    }

    /**
     * Uses the same request code as a new required update, so its result is handled by the same
     * branch in onActivityResult.
     */
    override fun continueInProgressUpdate(update: AppUpdate.InProgress) {
        appUpdateManager.startUpdateFlowForResult(
            update.info,
            this,
            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
            RQ_INSTALL_REQUIRED_UPDATE,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The two request codes must stay distinct, or results from one flow would be routed to
        // the other.
        if (requestCode == RQ_START_LOCAL_AUTH) {
            presenter.processLocalAuthResult(resultCode)
        } else if (requestCode == RQ_INSTALL_REQUIRED_UPDATE && resultCode != RESULT_OK) {
            presenter.appUpdateFailed(resultCode)
        }
    }

    /**
     * Does nothing unless the destination is ViewIssueActivity; getIdOrKey throws if the params
     * hold neither an id nor a key.
     */
    private fun prefetchIfViewIssue(account: Account) {
        val params = extractViewIssueParams()
        if (params != null) {
            JiraApp.from(this)
                .authenticatedComponentFor(account)
                .prefetchIssue()
                .prefetch(getIdOrKey(params))
        }
    }

    private fun startUfoIfViewIssue() {
        val params = extractViewIssueParams()
        // Comparing with true also covers null params, so no experience is started for other
        // destinations.
        if (params?.needStartApdex == true) {
            (analytics as JiraUfoExperienceTracker).trackExperienceStarted(viewIssueWithCommentsExperience)
        }
    }

    private fun abortUfoIfViewIssue() {
        if (extractViewIssueParams() != null) {
            (analytics as JiraUfoExperienceTracker).trackExperienceAborted(viewIssueWithCommentsExperience, "needGoToLogin")
        }
    }

    private fun extractViewIssueParams(): ViewIssueParams? {
        // Reads the raw extras without the screen launcher check used by getDestinationIntent.
        val destIntent = intent.extras?.get(EXTRA_DESTINATION_INTENT) as? Intent
        // Matches on the class name, so any intent whose component targets ViewIssueActivity
        // counts as a view-issue launch.
        return if (destIntent?.getComponent()?.className == ViewIssueActivity::class.java.getName()) {
            // Returns null if the destination extras bundle is missing, even when the destination
            // is ViewIssueActivity.
            val bundle = intent.extras?.get(EXTRA_DESTINATION_INTENT_EXTRAS) as? Bundle
            bundle?.let { IssueDetails.toArguments(it)?.viewIssueParams }
        }
        else {
            null
        }
    }

    private fun createLaunchOptions(): LaunchExtras {
        return LaunchExtras(
            destIntent = getDestinationIntent(),
            optionalForcedInstance = intent.getParcelableExtra(EXTRA_INSTANCE_LINK),
            accountUniqueId = intent.getStringExtra(EXTRA_ACCOUNT_UNIQUE_ID)
        )
    }

    data class LaunchExtras(
        val destIntent: Intent?,
        val optionalForcedInstance: Uri?,
        val accountUniqueId: String? = null
    )

    /**
     * Lazy because packageName is only available once the activity has a base context.
     */
    private val screenLauncherComponent by lazy { ComponentName(packageName, SCREEN_LAUNCHER) }

    // The destination intent is only used when launched through the screen launcher component
    // and when it resolves to an activity of this app.
    private fun getDestinationIntent(): Intent? {
        // An intent not sent to the screen launcher component yields null. So does a destination
        // that resolves to another app's activity, which blocks forwarding to outside apps.
        return intent
            ?.takeIf { it.component == screenLauncherComponent }
            ?.getParcelableExtra<Intent>(EXTRA_DESTINATION_INTENT)
            ?.takeIf { it.resolveActivity(packageManager)?.packageName == packageName }
    }

    /**
     * The id wins when both are present, e.g. id 10001 with key "ABC-1" gives IssueId(10001); the
     * key is used only when the id is null.
     */
    private fun getIdOrKey(params: ViewIssueParams): IdOrKey.IssueIdOrKey {
        val id = params.issueId
        val key = params.issueKey
        return when {
            id == null && key != null -> IdOrKey.IssueIdOrKey.IssueKey(key)
            id != null -> IdOrKey.IssueIdOrKey.IssueId(id)
            else -> throw IllegalArgumentException("must have key or id")
        }
    }

    /**
     * The event is only sent when a notification type extra is present; the issue id falls back to
     * an empty string for non-issue destinations.
     */
    private fun trackNotificationInAnalytics() {
        // Only when tapping on Notification
        intent.getStringExtra(EXTRA_NOTIFICATION_TYPE)?.let { notificationType ->
            analytics.trackPushNotificationClicked(
                extractViewIssueParams()?.issueId?.toString() ?: "",
                notificationType
            )
        }
    }

    companion object {
        private const val RQ_INSTALL_REQUIRED_UPDATE = 1
        private const val RQ_START_LOCAL_AUTH = 4000
        private const val EXTRA_NOTIFICATION_TYPE = ".EXTRA_NOTIFICATION_TYPE"
        private const val EXTRA_INSTANCE_LINK = ".LINK_EXTRA"
        private const val EXTRA_ACCOUNT_UNIQUE_ID = ".ACCOUNT_UNIQUE_ID_EXTRA"

        private const val EXTRA_DESTINATION_INTENT = ".INTENT_EXTRA"
        private const val EXTRA_DESTINATION_INTENT_EXTRAS = ".DESTINATION_INTENT_EXTRA"
        private const val SCREEN_LAUNCHER = "com.atlassian.android.jira.core.app.ScreenLauncherActivity"

        /**
         * @param src The source context to use
         * @param destPostLogin The destination to go to after a user has authentication
         */
        @JvmStatic
        fun getIntentWithDestination(
            src: Context,
            destPostLogin: Intent
        ): Intent = getIntent(src)
            .putExtra(EXTRA_DESTINATION_INTENT, destPostLogin)
            .putExtra(EXTRA_DESTINATION_INTENT_EXTRAS, Bundle().apply { destPostLogin.extras?.let { putAll(it) } })

        /**
         * @param src The source context to use
         */
        @JvmStatic
        fun getIntent(src: Context): Intent =
            Intent().setComponent(ComponentName(src.packageName, SCREEN_LAUNCHER))


        /**
         * Create an intent to launch and deep link to instance.
         * In case we have to log in, we will return to [destPostLogin]
         *
         * @param src The source context to use
         * @param destPostLogin The destination to go to after a user has authentication
         * @param instanceLinkUri the link to open
         */
        @JvmStatic
        fun getDeeplinkIntent(
            src: Context,
            destPostLogin: Intent,
            instanceLinkUri: Uri
        ): Intent = getIntentWithDestination(src, destPostLogin)
            .putExtra(EXTRA_INSTANCE_LINK, instanceLinkUri)

        /**
         * Create an intent to launch and deep link to instance, carrying the account id
         * and the notification type.
         * In case we have to log in, we will return to [destPostLogin]
         *
         * @param src The source context to use
         * @param destPostLogin The destination to go to after a user has authentication
         * @param instanceLinkUri the link to open
         * @param notificationType the name/type of the notification clicked, to track the event
         * @param accountUniqueId the account id linked to the notification
         */
        @JvmStatic
        fun getNotificationIntent(
            src: Context,
            destPostLogin: Intent,
            instanceLinkUri: Uri,
            notificationType: String,
            accountUniqueId: String
        ): Intent = getDeeplinkIntent(src, destPostLogin, instanceLinkUri)
            .putExtra(EXTRA_ACCOUNT_UNIQUE_ID, accountUniqueId)
            .putExtra(EXTRA_NOTIFICATION_TYPE, notificationType)
    }
}
