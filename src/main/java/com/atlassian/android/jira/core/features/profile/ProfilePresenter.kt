/*
 * Drives the profile screen: each time a view attaches it loads the signed-in accounts and shows
 * the current account, with a flag for whether more than one account exists. Menu actions (logout,
 * adding or switching accounts, feedback, rating, settings, what's new) are tracked in analytics
 * and then passed to the auth delegate, the feedback provider or the view. A picked avatar goes to
 * the avatar store, whose stream first yields a local file that is shown at once and then a remote
 * URI. That URI is timestamped, stored on the account, and followed by a profile update request.
 * `screenState` is shared state: `setScreenStateToAccountsView` sets it to ADD_ACCOUNT, each
 * completed profile fetch resets it to ACCOUNT, and `trackScreenEvent` reads it to choose which
 * screen to report.
 */
package com.atlassian.android.jira.core.features.profile

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.external.mobilekit.feedback.FeedbackProvider
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.completable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.single.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.single.withDefaultBindings
import com.atlassian.android.jira.core.features.profile.avatar.AvatarState
import com.atlassian.android.jira.core.features.profile.avatar.AvatarStore
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.infrastructure.account.allWorkspacesExcludingCompass
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteSelection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrl
import rx.Scheduler
import javax.inject.Inject

class ProfilePresenter @Inject internal constructor(
    private val feedbackProvider: FeedbackProvider,
    private val authenticationDelegate: AuthenticationDelegate,
    private val authApi: AuthApi,
    private val useCaseFactory: ProfileUseCasesFactory,
    private val avatarStore: AvatarStore,
    private val dateTimeProvider: DateTimeProvider,
    override var analytics: JiraUserEventTracker,
    @Main val mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler,
    internal val accountProvider: AccountProvider,
    private val accountRepository: AccountRepository,
    private val account: Account
) : AuthenticatedPresenter<ProfilePresenter.ProfileMvpView>() {

    /**
     * Read only by trackScreenEvent to pick the reported screen; it starts as ACCOUNT because the
     * profile view is shown first.
     */
    private var screenState: State = State.ACCOUNT

    override fun getMainThreadScheduler(): Scheduler = mainScheduler

    override fun getIoThreadScheduler(): Scheduler = ioScheduler

    /**
     * The profile is refetched on every attach, including after a configuration change, because
     * fromConfigChange is not checked.
     */
    override fun onAttachView(view: ProfilePresenter.ProfileMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        fetchProfileInfo()
    }

    fun onPrimaryAccountProfilePictureClicked() {
        view.showMediaPicker()
    }

    /**
     * The upload event is tracked even when nothing usable was picked; a null item or an item
     * without a uri only shows the error with the avatar URL held before the upload.
     */
    fun profilePicturePicked(mediaUploadItem: MediaUploadItem?) {
        analytics.trackEvent("profile.upload.avatar")
        // Captured before the upload starts so that successfullyUploadedAvatar can compare it
        // later and apply the result only if the ids still match.
        val currentAccountUniqueId = account.uniqueId
        val previousAvatarUrl = account.profilePicture

        if (mediaUploadItem != null && mediaUploadItem.uri != null) {
            uploadProfileAvatar(currentAccountUniqueId, mediaUploadItem, previousAvatarUrl)
        } else {
            view.showProfilePictureUploadError(previousAvatarUrl)
        }
    }

    fun trackScreenEvent() {
        when (screenState) {
            State.ADD_ACCOUNT -> {
                analytics.trackScreen(AnalyticsScreenTypes.AddAccount)
            }

            State.ACCOUNT -> {
                analytics.trackScreen(AnalyticsScreenTypes.Account)
            }
        }
    }

    /**
     * The state must be set before trackScreenEvent runs so that the AddAccount screen is reported
     * rather than Account.
     */
    fun setScreenStateToAccountsView() {
        screenState = State.ADD_ACCOUNT
        view.displayAccountSelection(account)
        trackScreenEvent()
    }

    fun logout() {
        analytics.trackEvent("settings.logout")
        useCaseFactory.logoutUseCase()
            .execute()
            .withDefaultBindings(this)
            .subscribeWithNoErrorHandling()
    }

    fun addNewAccount() {
        analytics.trackEvent("profile.account.new")
        authenticationDelegate.requestNewAccountFlow()
    }

    /**
     * Takes the first emission of signed-in auth accounts and looks up the selected id. It then
     * matches the chosen site by exact workspace URL. If either lookup fails, an error is logged
     * and no switch happens.
     */
    fun switchAccount(authSiteSelection: AuthSiteSelection) {
        val shortLivedToken = authApi.getSignedInAuthAccounts().first()
        shortLivedToken.withDefaultBindings(this).subscribeWithNoErrorHandling { accounts ->
            val account = accounts[authSiteSelection.selectedAccountId]
            // The account's workspaces, Compass aside, are searched, matched by exact URL.
            val site = account?.allWorkspacesExcludingCompass?.firstOrNull {
                it.workspaceUrl == authSiteSelection.authSite.workspaceUrl
            }

            if (account != null && site != null) {
                // The account is registered with the repository for the matched site, and the
                // returned value is what gets switched to.
                val registerAccount = accountRepository.registerAccount(account, site)
                switchAccount(AccountState(registerAccount))
            } else {
                Sawyer.safe.wtf(LOG_TAG, RuntimeException(), "Failed to find account selected from account switcher")
            }
        }
    }

    fun switchAccount(newAccount: AccountState) {
        analytics.trackEvent("profile.account.switch")
        authenticationDelegate.requestAccountSwitch(newAccount.account)
    }

    fun sendFeedbackClicked() {
        analytics.trackUIEvent(
            AnalyticsScreenTypes.Account,
            AnalyticAction.Clicked(AnalyticSubject.SEND_FEEDBACK)
        )
        feedbackProvider.showFeedbackScreen(false)
    }

    fun rateClicked() {
        analytics.trackEvent("settings.rate")
        view.displayRating()
    }

    /**
     * Reads the current shake-for-feedback setting and writes its inverse, so each call flips it.
     */
    fun feedbackSettingClicked() {
        with(feedbackProvider) {
            setShakeForFeedback(!isShakeForFeedbackEnabled())
        }
    }

    fun settingsClicked() {
        analytics.trackEvent("profile.settings")
        view.displaySettings()
    }

    fun whatsNewRequested() {
        analytics.trackEvent("profile.whatsnew")
        view.displayWhatsNew()
    }

    /**
     * The avatar store may emit an optimistic local file before the final remote URI, and each
     * state updates the view. On any error the failure is tracked, the previous avatar is
     * restored, and the profile is refetched, which also resets screenState to ACCOUNT.
     */
    private fun uploadProfileAvatar(
        currentAccountUniqueId: String,
        mediaUploadItem: MediaUploadItem,
        previousAvatarUrl: String
    ) {
        avatarStore.uploadProfileAvatar(mediaUploadItem)
            .withDefaultBindings(this)
            .subscribe({
                when (it) {
                    is AvatarState.OptimisticallyDisplayedAvatar -> {
                        view.showOptimisticProfilePicture(it.localAvatarFile)
                    }
                    is AvatarState.SuccessfullyUploadedAvatar -> {
                        successfullyUploadedAvatar(it.remoteAvatarUri, currentAccountUniqueId)
                    }
                }
            }, {
                analytics.trackEvent("profile.upload.avatar.failure")
                view.showProfilePictureUploadError(previousAvatarUrl)

                fetchProfileInfo()
            })
    }

    private fun successfullyUploadedAvatar(remoteAvatarUri: String, currentAccountUniqueId: String) {
        analytics.trackEvent("profile.upload.avatar.success")
        // When the ids differ, only the success event is recorded; the view, the stored user and
        // the profile are left untouched.
        if (account.uniqueId == currentAccountUniqueId) {
            val avatarUriWithTimestamp = avatarUriWithTimestamp(remoteAvatarUri)
            view.showSuccessfulProfilePictureUpload(avatarUriWithTimestamp)

            // Stores the same timestamped URL that the view was given, then asks the auth API to
            // update the profile for this local auth id; the result of that request is ignored.
            account.user = account.user.copy(profilePicture = avatarUriWithTimestamp)
            authApi.updateProfile(account.localAuthId).withDefaultBindings(this).subscribeWithNoErrorHandling { }
        }
    }

    private fun fetchProfileInfo() {
        // The injected account is what gets displayed; the emitted list is used only for its size,
        // so a size of 2 or more sets hasMultipleAccounts.
        accountProvider.getAccountsAsAccountState().withDefaultBindings(this).subscribeWithNoErrorHandling {
            screenState = State.ACCOUNT
            view.displayProfileInfo(AccountState(account), it.size > 1)
        }
    }

    /**
     * Appends the current time in milliseconds as a "t" query parameter. For example, a URI with
     * no query becomes "...?t=1234" when the clock reads 1234, and an existing query gains
     * "&t=1234". toHttpUrl throws if the string is not a valid http or https URL.
     */
    private fun avatarUriWithTimestamp(avatarUri: String) = avatarUri.toHttpUrl().newBuilder()
        .addQueryParameter("t", dateTimeProvider.currentTimeMillis().toString())
        .build().toString()

    /**
     * Wraps every account in each emitted list as an AccountState, keeping the list order.
     */
    private fun AccountProvider.getAccountsAsAccountState() = accounts.map { it.map(::AccountState) }

    enum class State { ADD_ACCOUNT, ACCOUNT }

    /**
     * Callbacks the presenter uses to drive the profile screen; showProfilePictureUploadError
     * receives the avatar URL that was held before the upload.
     */
    interface ProfileMvpView : MvpView {
        fun displayAccountSelection(currentAccount: Account)
        fun displayProfileInfo(account: AccountState, hasMultipleAccounts: Boolean)
        fun displayRating()
        fun displaySettings()
        fun displayWhatsNew()
        fun showMediaPicker()
        fun showOptimisticProfilePicture(localAvatarFile: File)
        fun showProfilePictureUploadError(previousRemoteUri: String)
        fun showSuccessfulProfilePictureUpload(remoteAvatarUri: String)
    }
}
