/*
 * Runs the sign-up step that starts when a user opens the link from a site-ready email. It parses
 * the link, looks up a stored account for the link's user and refreshes that account's sites and
 * profile. SiteIsReadyEmailStateMachine is built with this presenter and decides which of its
 * internal methods to call next. The machine is initialised in init, then started with the URL on
 * a fresh attach or resumed from saved state after recreation. Each of the three outcome methods
 * closes the SITE_READY_FLOW analytics task and notifies the view; Rx work runs on ioScheduler and
 * delivers on mainScheduler.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLinkException
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import rx.Single
import java.net.URL
import javax.inject.Inject

open class SiteIsReadyEmailPresenter(
    private val siteCreationEmailUrl: String,
    bundle: Bundle? = null
) : AbsAuthPresenter<SiteIsReadyEmailMVPView>(bundle) {

    @Inject
    internal lateinit var accountStatsReporter: AccountStatsReporter

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this must stay
     * above init; otherwise getStateMachine() would return null there.
     */
    private val stateMachine: SiteIsReadyEmailStateMachine = SiteIsReadyEmailStateMachine(this)

    /**
     * Throws if the selected domain has no cookie names; the first name is taken as the session
     * token.
     */
    open val sessionTokenName: String
        get() = selectedDomain.cookieNames[0]

    init {
        getStateMachine().init()
    }

    override fun getStateMachine(): SiteIsReadyEmailStateMachine = stateMachine

    override fun inject() {
        DiInjector.inject(this)
    }

    override fun onAttachView(view: SiteIsReadyEmailMVPView, isRestored: Boolean) {
        super.onAttachView(view, isRestored)

        // A re-attach of a view that is still alive (isRestored true) does nothing more, so the
        // flow is not started twice.
        if (!isRestored) {
            if (savedInstance == null) {
                getStateMachine().start(SiteIsReadyEmailStateInitParams.ValidateSiteIsReadyEmailInitParams(siteCreationEmailUrl))
                authAnalytics.trackEvent(GASAuthEvents.siteReadyStart)
            } else {
                // The local account is restored before the state machine resumes, and the event is
                // tracked only when a restore actually happened.
                if (authInternal.restoreAccountIfNotAvailable(view.getLocalAccountId())) {
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountRestored)
                }
                getStateMachine().resume(savedInstance)
            }
        }
    }

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorStorageFailure)
    }

    /**
     * Reads the stored account, fetches its sites and profile with its token, then saves them. A
     * non-null second value (a newer token) replaces the stored token in the update; otherwise the
     * existing token is written back. A missing account or token throws inside the chain, so the
     * Single ends with an error instead of a value.
     */
    internal open fun updateSitesAndProfileForAccount(matchedAccountRemoteId: String): Single<AuthAccount?> =
        Single.fromCallable { authInternal.getAccountWithRemoteId(matchedAccountRemoteId)!! }
            .flatMap { account ->
                authInternal.getSitesAndProfileForAccountBeingLoggedIn(view.getLocalAccountId(), account.getAuthToken()!!, selectedDomain.authEnvironment)
                    .toSingle()
                    .flatMap<AuthAccount?> { (first, second) ->
                        authInternal.updateAccount(
                            account.localId,
                            (second ?: account.getAuthToken()!!).toMap(),
                            (second ?: account.getAuthToken()!!).getAuthAccountType(),
                            first.profile,
                            first.products
                        ).toSingle()
                    }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)

    /**
     * Throws NullPointerException when no stored account has this remote id, so callers must pass
     * an id known to exist.
     */
    internal open fun getExistingAccount(remoteId: String): AuthAccount =
        authInternal.getAccountWithRemoteId(remoteId)!!

    internal open fun validateSiteReadyUrlAndGetAccountIfFound(): Single<Pair<AuthAccount?, AuthSiteReadyLink>> {
        // The task starts when this method is called, not when the returned Single is subscribed.
        authAnalytics.taskStart(AuthTaskId.SITE_READY_FLOW)

        return Single
            .fromCallable {
                // Surrounding whitespace is trimmed before parsing. Only
                // AuthSiteReadyLinkException is tracked as an invalid link before being rethrown;
                // any exception ends the Single with an error.
                val link = try {
                    AuthSiteReadyLink(URL(siteCreationEmailUrl.trim()))
                } catch (e: AuthSiteReadyLinkException) {
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorInvalidLink)
                    throw e
                }

                // With no match the Single still succeeds, emitting Pair(null, link) after
                // tracking that login is required. With a match, the selected domain switches to
                // the account's environment before the pair is emitted.
                val authAccount = authInternal.getAccountWithRemoteId(link.userId)

                if (authAccount != null) {
                    setEnvToMatchedAccount(authAccount)
                    updateAnalytics(eventPropertiesForAnalytics(authAccount.accountType))
                } else {
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorLoginRequired)
                }

                Pair(authAccount, link)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Both the account's environment and a matching config entry must exist; otherwise the !!
     * throws and the Single fails.
     */
    private fun setEnvToMatchedAccount(account: AuthAccount) {
        val authEnvironment = account.authEnvironment
        val entry = authConfig.findDomainEntry(authEnvironment!!)
        setSelectedEnvDomain(entry!!.domainSuffix)
    }

    /**
     * The stored account goes into the error's metaData and is also handed to the view. The error
     * type's string becomes the failure reason for the analytics task.
     */
    internal open fun accountAlreadyExists(authAccount: AuthAccount) {
        val error = AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS)
        error.metaData = authAccount
        authInternal.loginFailed(view.getLocalAccountId(), error)
        authAnalytics.taskFail(AuthTaskId.SITE_READY_FLOW, error.type.toString())
        view.accountAlreadyExists(authAccount)
    }

    internal open fun siteIsReadyEmailVerificationTerminated() {
        val error = AuthError(AuthErrorType.ERR_PROCESS_SITE_IS_READY_FAILED)
        authInternal.loginFailed(view.getLocalAccountId(), error)
        authAnalytics.taskFail(AuthTaskId.SITE_READY_FLOW, error.type.toString())
        view.siteCreationEmailVerificationTerminated()
    }

    /**
     * Ends the task with success, after tracking the completion event tied to the remote id and
     * email.
     */
    internal open fun siteIsReadyEmailVerificationSuccessful(remoteAccountId: String, email: String) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.trackEvent(GASAuthEvents.getSiteIsReadyCompleteEventForAccountId(view.getLocalAccountId()), AtlassianAccountId(remoteAccountId, email))
        authAnalytics.taskSuccess(AuthTaskId.SITE_READY_FLOW)
        view.siteCreationEmailVerificationSuccessful(remoteAccountId)
    }

    /**
     * These four methods only record which branch the state machine took; they neither end the
     * task nor touch the view.
     */
    internal open fun trackAnalyticsAccountExistingNewSiteFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountExistsWithNewSite)
    }

    internal open fun trackAnalyticsAccountExistingNewSiteNotFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountExistsWithoutNewSite)
    }

    internal open fun trackAnalyticsPartialAccountExistingNewSiteFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyPartialAccountExistsWithNewSite)
    }

    internal open fun trackAnalyticsPartialAccountExistingNewSiteNotFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyPartialAccountExistsWithoutNewSite)
    }
}
